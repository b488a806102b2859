package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.moloco.sdk.R

val textColor = Color(0xFF505050)

val boldWeight = FontWeight.W700
val regularWeight = FontWeight.W400

@Composable
fun TitleSmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = boldWeight,
        fontSize = 15.sp,
        onClick = onClick
    )
}

@Composable
fun TitleMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = boldWeight,
        fontSize = 12.sp,
        onClick = onClick
    )
}

@Composable
fun SponsorTextSmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = regularWeight,
        fontSize = 12.sp,
        onClick = onClick
    )
}

@Composable
fun SponsorTextMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = regularWeight,
        fontSize = 10.sp,
        onClick = onClick
    )
}

@Composable
fun SponsorLabel(modifier: Modifier = Modifier) {
    NativeAdText(
        modifier = modifier,
        text = stringResource(R.string.sponsor_label),
        color = Color(0xFF969696),
        fontWeight = regularWeight,
        fontSize = 8.sp,
        onClick = null
    )
}
