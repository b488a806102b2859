/*
 * Binds an AdUnit of kind "banner" to a ViewGroup the caller supplies. showAd, tryShowAd and
 * loadInto first set that container as the controller's root view and then delegate; load
 * delegates without a container, and pause and resume only toggle the container's visibility.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

class BannerAd(context: Context, uAdId: String) :
    AdUnit(context, uAdId, "banner") {

    fun showAd(container: ViewGroup, params: AdParams?) {
        adController().adContainer.rootView = container
        adController().showAd(context, params)
    }

    /**
     * Works like showAd but returns the Boolean from the controller's showAd.
     */
    fun tryShowAd(container: ViewGroup, params: AdParams?): Boolean {
        adController().adContainer.rootView = container
        return adController().showAd(context, params)
    }

    fun pause() {
        // Does nothing when no root view has been set, because of the safe call.
        adController().adContainer.rootView?.visibility = View.INVISIBLE
    }

    fun resume() {
        adController().adContainer.rootView?.visibility = View.VISIBLE
    }

    fun load() = adController().loadAd2(context)

    /** Loads into [container] and shows the banner there once loaded. */
    fun loadInto(container: ViewGroup, params: AdParams) {
        adController().adContainer.rootView = container
        adController().loadToShow(context, params)
    }
}
