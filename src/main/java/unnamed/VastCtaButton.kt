/*
 * Builds a call-to-action button placed inside a Box. ctaButtonOverlay returns a BoxScope content
 * lambda that takes a visibility flag, an AdPartFlow, a render callback and a click callback. The
 * lambda collects the flow as state and shows or hides an aligned, padded AnimatedVisibility. That
 * container is filled by CtaButtonContent using the defaults captured when ctaButtonOverlay was
 * called. CtaButton draws the button itself as a width-capped, rounded, clickable Row with an
 * optional icon and one line of text.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

/**
 * The default arguments are evaluated once, when ctaButtonOverlay is called; the returned lambda
 * reuses them on every composition. The visible flag only drives AnimatedVisibility, and the
 * alignment, display-cutout padding and content padding are applied to that container.
 */
@Composable
fun ctaButtonOverlay(
    contentAlignment: Alignment = Alignment.BottomEnd,
    contentPadding: PaddingValues = PaddingValues(defaultPadding),
    defaultCtaText: String = stringResource(R.string.defaultCtaText),
    defaultCtaHighlightColor: Color = Color.White,
    defaultCtaBackgroundColor: Color = defaultBackgroundColor,
    defaultCtaIconUrl: String? = null
): (@Composable BoxScope.(
    Boolean,
    AdPartFlow<AdPart>,
    (ButtonInfo) -> Unit,
    () -> Unit,
) -> Unit) = { visible, currentAdPartFlow, onCtaButtonRendered, onCtaButtonClicked ->

    val currentAdPartState = currentAdPartFlow.collectAsState()
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .align(contentAlignment)
            .displayCutoutPadding()
            .padding(contentPadding),
        content = CtaButtonContent(
            onCtaButtonRendered,
            currentAdPartState,
            defaultCtaIconUrl,
            defaultCtaText,
            defaultCtaHighlightColor,
            defaultCtaBackgroundColor,
            onCtaButtonClicked
        ),
    )
}

/**
 * The background colour used when ctaButtonOverlay is called without its own.
 */
internal val defaultBackgroundColor = Color(0xFF0280FB)

@Composable
internal fun CtaButton(
    modifier: Modifier = Modifier,
    iconUrl: String? = null,
    text: String,
    ctaTextColor: Color,
    ctaBackgroundColor: Color,
    onClick: () -> Unit
) {
    // A single shape clips both the button and its icon, so both share 4 dp corners.
    val shape = RoundedCornerShape(4.dp)
    // The order of the modifiers matters: clip comes before background so the fill follows the
    // rounded corners. animateContentSize animates size changes, for example when the text
    // changes. clickable comes last, so its touch area is the clipped, width-capped button.
    val btnModifier = modifier
        .widthIn(max = 164.dp)
        .clip(shape)
        .background(ctaBackgroundColor)
        .animateContentSize()
        .clickable(
            onClickLabel = "CTA",
            role = Role.Button,
            onClick = onClick
        )

    // Centres the optional icon and the text both across and down within the button.
    Row(
        modifier = btnModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Optional icon shown before the text
        if (iconUrl != null) {
            // The 4 dp gap and the icon appear only when iconUrl is non-null; without one, the
            // text alone fills the Row.
            Spacer(Modifier.width(4.dp))
            Image(
                iconUrl,
                null,
                Modifier
                    .size(36.dp)
                    .clip(shape)
            )
        }
        // maxLines 1 keeps long text on one line within the 164 dp cap, and the padding sets the
        // button's height and inner spacing.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 12.dp),
            color = ctaTextColor,
            fontFamily = buttonFontFamily,
            maxLines = 1
        )
    }
}

/**
 * Created once at top level, so every CtaButton shares the same font from the ctaFont resource.
 */
private val buttonFontFamily: FontFamily = FontFamily(Font(R.font.ctaFont))
