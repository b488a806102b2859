package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun NativeMediumImage(modifier: Modifier = Modifier, data: NativeMediumData) = NativeMedium(modifier, data) {
    val image = data.mainImage

    val sideInnerPaddingModifier = Modifier
        .padding(vertical = 11.dp, horizontal = horizontalPadding())

    Image(
        uri = image.uri,
        contentDescription = "main image",
        modifier = sideInnerPaddingModifier
            .weight(1f)
            .fillMaxWidth()
            .clickable(
                onClick = image.onClick
            ),
        contentScale = ContentScale.Fit
    )
}
