/*
 * Draws the image resource by passing its URL to Image, sizing the given modifier to the
 * resource's w and h read as dp.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun VastResourceImage(imageResource: RenderedContent.Image, modifier: Modifier = Modifier) {
    return Image(
        imageResource.imageUrl,
        null,
        modifier.size(
            width = imageResource.w.dp,
            height = imageResource.h.dp
        )
    )
}
