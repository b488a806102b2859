package unnamed

import android.content.Context
import android.view.ViewGroup

class BannerAd(context: Context, uAdId: String) :
    BaseAd(context, uAdId, "banner") {

    /**
     * The container is attached to the view holder before every show.
     */
    fun showAd(container: ViewGroup, params: AdParams?) {
        adController().viewHolder().attach(container)
        adController().show(adKey(), params)
    }

    /**
     * Same order as showAd, but returns the tryShow result.
     */
    fun tryShowAd(container: ViewGroup, params: AdParams?): Boolean {
        adController().viewHolder().attach(container)
        return adController().tryShow(adKey(), params)
    }

    fun pause() {
        adController().pause()
    }

    fun resume() {
        adController().resume(adKey())
    }
}
