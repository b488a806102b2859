package unnamed

import android.content.Context

/** The game's interstitial ad unit. */
class FullScreenAd(context: Context, uAdId: String) : AdUnit(context, uAdId, "interstitial")
