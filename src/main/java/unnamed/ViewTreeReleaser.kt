/*
 * Two ViewGroup extensions: one releases the children only, the other also detaches them
 * afterwards.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.children
import com.yandex.div.core.view2.Div2View

/**
 * Releases the direct children of a ViewGroup through Div2View's
 * `releaseViewVisitor`.
 */
object ViewTreeReleaser {

    fun ViewGroup.releaseChildViews(divView: Div2View) {
        for (child in children) {
            ViewReleaser.release(divView.releaseViewVisitor, child)
        }
    }

    fun ViewGroup.releaseAndRemoveViews(divView: Div2View) {
        // Release must come first, because after removeAllViews the children sequence is empty and
        // nothing would be released.
        releaseChildViews(divView)
        removeAllViews()
    }
}
