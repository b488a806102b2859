package unnamed

import android.content.Context

/**
 * The base of the game's ad units (AdBridge's full-screen, reward, open, banner and native ads):
 * each wraps the unit controller (AdTrackingWrapper) of one ad unit id and ad type, and loads and
 * shows with the activity it was made with.
 */
open class AdUnit(protected val context: Context, uAdId: String, adType: String) {
    /**
     * One controller for the unit's whole life, so listener, readiness, shows and page events all
     * go to the same ad unit id and type.
     */
    private val controller = AdTrackingWrapper(uAdId, adType)

    fun adController(): AdTrackingWrapper = controller

    fun setListener(listener: AdListener3) = controller.setAdListener(listener)

    fun isReady(withTrack: Boolean): Boolean = controller.isReady(withTrack)

    /** Shows the loaded ad; one that is not ready is reported as a show failure (307). */
    fun show(params: AdParams) {
        // Shows with the context given at construction, not one passed per call.
        controller.showAd(context, params)
    }

    /** Shows the ad at once when it is ready, or loads it and shows it when loaded. */
    fun showLoaded(params: AdParams) = controller.loadToShow(context, params)

    /**
     * The game shows (adc_page_show) or leaves the page where the ad goes; leaving is the
     * controller's other page event (adc_page_click).
     */
    fun showPage(params: AdParams) = controller.onPageShow(params)

    fun hidePage(params: AdParams) = controller.onPageClick(params)

    /** Closes the ad: the controller cancels its current network ad. */
    fun close() = controller.closeAd()
}
