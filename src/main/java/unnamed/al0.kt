package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.PlatformTextInputService

/**
 * The body is empty, so calling this has no effect.
 */
@Deprecated(message = "This method should not be called, used BringIntoViewRequester instead.")
fun PlatformTextInputService.scrollRectIntoView(rect: Rect) {
    // A no-op implementation of the deprecated API.
}
