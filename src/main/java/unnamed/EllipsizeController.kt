/*
 * Trims an EllipsizedTextView's maxLines so its text fits the view's height, doing the work in
 * pre-draw callbacks. applyEllipsis registers a listener only when enabled is true. Each pre-draw
 * either lowers maxLines and cancels that draw, or removes the listener once the line count fits.
 * release detaches any listener still registered.
 */
package unnamed

import android.view.ViewTreeObserver

import com.yandex.div.internal.widget.EllipsizedTextView

class EllipsizeController(private val textView: EllipsizedTextView) {

    private var enabled = false

    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    fun release() {
        removeListener()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun applyEllipsis() {
        if (enabled) {
            addListener()
        }
    }

    private fun addListener() {
        // Keeps repeated applyEllipsis calls from registering a second listener on the same view
        // tree.
        if (preDrawListener != null) {
            return
        }
        val pdl = ViewTreeObserver.OnPreDrawListener { onPreDraw() }
        preDrawListener = pdl
        textView.viewTreeObserver.addOnPreDrawListener(pdl)
    }

    private fun removeListener() {
        preDrawListener ?.let {
            textView.viewTreeObserver.removeOnPreDrawListener(it)
            preDrawListener = null
        }
    }

    // Limits the line count to what fits into the visible height; cancels the draw while lines are being cut.
    private fun onPreDraw(): Boolean {
        if (!enabled) {
            return true
        }
        val availableHeight = textView.height - textView.compoundPaddingTop - textView.compoundPaddingBottom
        val maxLines: Int = TextLayoutUtils.maxLinesForHeight(textView, availableHeight)
        // Also tests one extra line. For example, if 3 lines fit by the estimate but the height
        // for 4 lines is still within availableHeight, 4 is used.
        val testMaxLines = maxLines + 1
        val heightForTestMaxLines: Int = TextLayoutUtils.heightForLines(textView, testMaxLines)
        val newMaxLines = if (availableHeight >= heightForTestMaxLines) {
            testMaxLines
        } else {
            maxLines
        }
        return if (newMaxLines < textView.lineCount) {
            textView.maxLines = newMaxLines
            false
        } else {
            removeListener()
            true
        }
    }
}
