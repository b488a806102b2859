package unnamed

import android.content.Context

/** The game's app-open ad unit (the "splash" ad type). */
class OpenAd(context: Context, uAdId: String) : AdUnit(context, uAdId, "splash")
