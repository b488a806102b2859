/*
 * Keeps pixel rectangles for the screen, ad, web view and banner, each paired with a public dp
 * copy. Every setter overwrites its pixel rect and then refreshes the matching scaled rect through
 * scaleRect. The Rect objects are reused, so readers see later updates.
 */
package unnamed

import android.content.Context
import android.graphics.Rect

class ViewportRects(context: Context) {

    private val appContext = context.applicationContext
    private val screenRect = Rect()
    val scaledScreenRect = Rect()
    private val adRect = Rect()
    val scaledAdRect = Rect()
    private val webViewRect = Rect()
    val scaledWebViewRect = Rect()
    private val bannerRect = Rect()
    val scaledBannerRect = Rect()

    fun setBannerRect(newLeft: Int, newTop: Int, newWidth: Int, newHeight: Int) {
        // The indexed set fills left, top, right and bottom from origin plus size: left 10 and
        // width 300 give right 310.
        bannerRect[newLeft, newTop, newLeft + newWidth] = newTop + newHeight
        scaleRect(bannerRect, scaledBannerRect)
    }

    fun setAdRect(newLeft: Int, newTop: Int, newWidth: Int, newHeight: Int) {
        adRect[newLeft, newTop, newLeft + newWidth] = newTop + newHeight
        scaleRect(adRect, scaledAdRect)
    }

    /**
     * Each edge is converted on its own, so the scaled width comes from two separately rounded
     * edges.
     */
    fun scaleRect(src: Rect, dst: Rect) {
        val displayUnits = DisplayUnits
        dst[
            displayUnits.pxToDpRounded(src.left.toFloat(), appContext),
            displayUnits.pxToDpRounded(src.top.toFloat(), appContext),
            displayUnits.pxToDpRounded(src.right.toFloat(), appContext)] =
                displayUnits.pxToDpRounded(src.bottom.toFloat(), appContext)
    }

    fun setWebViewRect(newLeft: Int, newTop: Int, newWidth: Int, newHeight: Int) {
        webViewRect[newLeft, newTop, newLeft + newWidth] = newTop + newHeight
        scaleRect(webViewRect, scaledWebViewRect)
    }

    fun setScreenSize(newWidth: Int, newHeight: Int) {
        // The screen rect always starts at the origin.
        screenRect[0, 0, newWidth] = newHeight
        scaleRect(screenRect, scaledScreenRect)
    }
}
