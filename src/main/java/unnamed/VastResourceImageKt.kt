package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun VastResourceImage(imageResource: RenderedContent.ImageContent, modifier: Modifier = Modifier) {
    return Image(
        imageResource.drawable,
        null,
        modifier.size(
            width = imageResource.width.dp,
            height = imageResource.height.dp
        )
    )
}
