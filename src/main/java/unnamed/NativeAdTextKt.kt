/*
 * Composable that draws ad text in one bundled font with zero letter spacing and ellipsis
 * truncation, optionally reacting to clicks.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.moloco.sdk.R

/**
 * Built once at the top level and shared by every NativeAdText call.
 */
val FontFamilyDefault = FontFamily(Font(resId = R.font.y7sP))

@Composable
fun NativeAdText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // With the default maxLines of 1, any text longer than the available width shows on one line
    // ending in an ellipsis; the modifier passed in is extended with clickableIfNotNull(onClick)
    // rather than replaced.
    Text(
        modifier = modifier.clickableIfNotNull(onClick),
        text = text,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = FontFamilyDefault,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
