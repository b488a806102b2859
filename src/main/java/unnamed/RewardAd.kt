package unnamed

import android.content.Context

/** The game's rewarded ad unit; its listener (a VideoAdListener) also hears the video and the reward. */
class RewardAd(context: Context, uAdId: String) : AdUnit(context, uAdId, "reward")
