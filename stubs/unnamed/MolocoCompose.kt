// Stand-in for the Moloco SDK's Compose parts that its renderer pieces call and this source does not hold (no registry serves the SDK): the fullscreen ad's option holders, the overlay's button makers (laid out with the source's CountdownButton and CtaButton), button parts, an icon button, an async image, a click modifier.
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.moloco.sdk.internal.ortb.model.l
import kotlinx.coroutines.flow.StateFlow
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo.ClickButtonType

/** An overlay button in the ad's box: (seconds left, visible, enabled, onClick, onRendered). */
typealias AdButton = @Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (ButtonInfo) -> Unit) -> Unit

/** The ad part on screen (the CTA overlay follows it). */
interface AdPart
typealias AdPartFlow<T> = StateFlow<T>

/** The close button and its countdown of an HTML or MRAID ad. */
class PartOptions(
    val closeIconSize: UInt,
    val closeIconContent: @Composable () -> AdButton?,
    val countdownTextSize: UInt,
    val countdownContent: @Composable () -> AdButton?,
)

/** A VAST ad's skip, mute and countdown settings and its overlay. */
class VastOptions(
    val replaceSkipWithClose: Boolean,
    val showSkip: Boolean?,
    val skipMinutes: Int,
    val skipCountdownSize: UInt,
    val countdownTextSize: UInt,
    val startMuted: Boolean,
    val hideMute: Boolean,
    val customRenderer: VastOverlay,
)

/** The VAST overlay's parts, each made in composition (null: not shown). */
class VastOverlay(
    val skipButton: @Composable () -> AdButton?,
    val muteButton: @Composable () -> AdButton?,
    val closeButton: @Composable () -> AdButton?,
    val countdownButton: @Composable () -> AdButton?,
    val ctaButton: @Composable () -> (@Composable BoxScope.(Boolean, AdPartFlow<AdPart>, (ButtonInfo) -> Unit, () -> Unit) -> Unit)?,
    val overlayOption: Boolean,
    val progressBar: @Composable () -> AdButton?,
    val playbackButton: @Composable () -> AdButton?,
)

fun vastOverlayRenderer(
    skipButton: @Composable () -> AdButton?,
    muteButton: @Composable () -> AdButton?,
    closeButton: @Composable () -> AdButton?,
    countdownButton: @Composable () -> AdButton?,
    ctaButton: @Composable () -> (@Composable BoxScope.(Boolean, AdPartFlow<AdPart>, (ButtonInfo) -> Unit, () -> Unit) -> Unit)?,
    overlayOption: Boolean,
    progressBar: @Composable () -> AdButton?,
    playbackButton: @Composable () -> AdButton?,
) = VastOverlay(skipButton, muteButton, closeButton, countdownButton, ctaButton, overlayOption, progressBar, playbackButton)

/** The close button's maker, as the options hold it. */
fun adCloseButtonRenderer(closeButton: @Composable () -> AdButton?): @Composable () -> AdButton? = closeButton

fun toOverlayOption(option: Boolean?) = option ?: true

/** The player config of an ad that brings none: every control at its default. */
fun getRadarManagerCreative() = l()

/** The padding of an overlay button at the screen's edge. */
val defaultPadding = 12.dp

/** What a countdown button shows: the seconds, an icon, a text, or nothing. */
sealed class ButtonPart {
    class CountdownPart(val visible: Boolean, val seconds: Int) : ButtonPart()
    class IconPart(
        val painter: Painter,
        val text: String,
        val iconSize: DpSize,
        val tint: Color,
        val backgroundColor: Color = Color.Transparent,
        val shape: Shape = CircleShape,
        val borderColor: Color = Color.Transparent,
    ) : ButtonPart()
    class TextPart(val text: String) : ButtonPart()
    object Nothing : ButtonPart()
}

fun closeIconPart(painter: Painter, iconSize: DpSize, tint: Color): ButtonPart = ButtonPart.IconPart(painter, "close", iconSize, tint)
fun skipCountdownButtonPart(painter: Painter, iconSize: DpSize, tint: Color): ButtonPart = ButtonPart.IconPart(painter, "skip", iconSize, tint)

/** A button in the box at [alignment], that reports its place and size as rendered. */
@Composable
private fun BoxScope.OverlayButton(
    alignment: Alignment,
    padding: PaddingValues,
    backgroundColor: Color,
    size: DpSize,
    type: ClickButtonType,
    onRendered: (ButtonInfo) -> Unit,
    content: @Composable () -> Unit,
) = Box(
    Modifier.align(alignment).padding(padding).size(size).background(backgroundColor, CircleShape)
        .onGloballyPositioned { with(DpConverter) { onRendered(it.buttonLayout(type)) } },
    contentAlignment = Alignment.Center,
) { content() }

/** Counts the seconds down, then shows [part] (the icon) and takes clicks. */
private fun countdownButton(type: ClickButtonType, alignment: Alignment, padding: PaddingValues, backgroundColor: Color, size: DpSize, textSize: TextUnit, part: ButtonPart): AdButton =
    { seconds, visible, enabled, onClick, onRendered ->
        if (visible) OverlayButton(alignment, padding, backgroundColor, size, type, onRendered) {
            CountdownButton(
                if (seconds > 0) ButtonPart.CountdownPart(true, seconds) else part,
                onClick = onClick,
                enabled = enabled && seconds <= 0,
                color = (part as? ButtonPart.IconPart)?.tint ?: Color.White,
                iconSize = (part as? ButtonPart.IconPart)?.iconSize ?: size,
                fontSize = textSize,
            )
        }
    }

fun skipCountdownButton(alignment: Alignment, padding: PaddingValues, backgroundColor: Color, size: DpSize, textSize: TextUnit, showProgress: Boolean, part: ButtonPart): AdButton =
    countdownButton(ClickButtonType.SKIP, alignment, padding, backgroundColor, size, textSize, part)

fun closeCountdownButton(alignment: Alignment, padding: PaddingValues, backgroundColor: Color, size: DpSize, textSize: TextUnit, showProgress: Boolean, part: ButtonPart): AdButton =
    countdownButton(ClickButtonType.CLOSE, alignment, padding, backgroundColor, size, textSize, part)

fun skipButtonOverlay(size: DpSize, iconSize: DpSize, tint: Color, alignment: Alignment, padding: PaddingValues, backgroundColor: Color, icon: Painter): AdButton =
    countdownButton(ClickButtonType.SKIP, alignment, padding, backgroundColor, size, TextUnit.Unspecified, ButtonPart.IconPart(icon, "skip", iconSize, tint))

/** Mutes and unmutes: shows the icon of the state a click goes to. */
fun muteButtonOverlay(size: DpSize, iconSize: DpSize, tint: Color, alignment: Alignment, padding: PaddingValues, backgroundColor: Color, muteIcon: Painter, unmuteIcon: Painter): AdButton =
    { _, visible, enabled, onClick, onRendered ->
        var muted by remember { mutableStateOf(false) }
        val type = if (muted) ClickButtonType.UNMUTE else ClickButtonType.MUTE
        if (visible) OverlayButton(alignment, padding, backgroundColor, size, type, onRendered) {
            PainterButton(if (muted) unmuteIcon else muteIcon, tint, { muted = !muted; onClick() }, enabled, type.name, iconSize, Color.Transparent, CircleShape, Color.Transparent)
        }
    }

/** The part played so far (the first value, in percent). */
fun progressBarOverlay(alignment: Alignment, padding: PaddingValues, color: Color): AdButton =
    { percent, visible, _, _, _ ->
        if (visible) LinearProgressIndicator(percent / 100f, Modifier.align(alignment).padding(padding), color)
    }

fun playbackButtonOverlay(alignment: Alignment = Alignment.BottomStart, padding: PaddingValues = PaddingValues(defaultPadding)): AdButton =
    { _, visible, enabled, onClick, onRendered ->
        if (visible) OverlayButton(alignment, padding, Color.Transparent, iconDpSize, ClickButtonType.REPLAY, onRendered) {
            PainterButton(painterResource(com.moloco.sdk.R.drawable.qr2eoo7), Color.White, onClick, enabled, "replay", iconDpSize, Color.Transparent, CircleShape, Color.Transparent)
        }
    }

/** The CTA overlay's content: the source's CtaButton, reporting itself as rendered. */
fun CtaButtonContent(
    onRendered: (ButtonInfo) -> Unit,
    adPart: State<AdPart>,
    iconUrl: String?,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CtaButton(
        Modifier.onGloballyPositioned { with(DpConverter) { onRendered(it.buttonLayout(ClickButtonType.CTA)) } },
        iconUrl, text, textColor, backgroundColor, onClick,
    )
}

@Composable
fun PainterButton(
    painter: Painter,
    color: Color,
    onClick: () -> Unit,
    enabled: Boolean,
    contentDescription: String?,
    iconDpSize: DpSize,
    backgroundColor: Color,
    shape: Shape,
    borderColor: Color,
) = IconButton(onClick, Modifier.background(backgroundColor, shape).border(1.dp, borderColor, shape), enabled) {
    Icon(painter, contentDescription, Modifier.size(iconDpSize), color)
}

/** An image loaded from [uri] (Coil). */
@Composable
fun Image(uri: String?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(uri, contentDescription, modifier, contentScale = contentScale)

fun Modifier.clickableIfNotNull(onClick: (() -> Unit)?): Modifier = if (onClick != null) clickable(onClick = onClick) else this
