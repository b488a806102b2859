/*
 * Converts Compose layout positions, sizes and offsets from pixels to dp using the system display
 * density, building the click position, size and button info values used for click events.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import unnamed.CustomUserEventBuilderService.ClickEvents
import unnamed.CustomUserEventBuilderService.ClickEvents.ClickPosition
import unnamed.CustomUserEventBuilderService.ClickEvents.SizeInfo

object DpConverter {

    fun LayoutCoordinates.positionInDp(): ClickPosition {
        // Pixel coordinates are truncated to Int before division, so 10.9 px counts as 10 px.
        val x = positionInRoot().x.toInt().pxToDp()
        val y = positionInRoot().y.toInt().pxToDp()
        return ClickPosition(x, y)
    }

    fun LayoutCoordinates.sizeInDp(): SizeInfo {
        val h = size.height.pxToDp()
        val w = size.width.pxToDp()
        return SizeInfo(w, h)
    }

    fun Offset.offsetInDp(): ClickPosition {
        val x = this.x.toInt().pxToDp()
        val y = this.y.toInt().pxToDp()
        return ClickPosition(x, y)
    }


    fun LayoutCoordinates.buttonLayout(buttonType: ClickEvents.ButtonInfo.ClickButtonType) =
        ClickEvents.ButtonInfo(
            buttonType, position = this.positionInDp(), size = this.sizeInDp()
        )

    /**
     * Both dimensions must be strictly above zero.
     */
    fun ClickEvents.ButtonInfo.hasPositiveDimensions(): Boolean =
        size.widthDp > 0f && size.heightDp > 0f

    fun Int.pxToDp(): Float {
        // Uses the system Resources density; for example, 300 px at density 2.0 gives 150 dp.
        val density = Resources.getSystem().displayMetrics.density
        return (this / density)
    }
}
