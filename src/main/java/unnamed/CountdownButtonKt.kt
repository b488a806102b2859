/*
 * Shows one of four button states chosen by a ButtonPart value: a non-clickable seconds countdown,
 * an icon button, a text button or nothing. Crossfade fades between the old and new content each
 * time the passed ButtonPart changes. The click handler and enabled flag reach only the icon and
 * text states.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

/**
 * Button shows countdown or icon or text
 *
 * @param countdownButtonPart sealed class with icon or text or countdown
 * @param color text or icon color, default is primary color
 * @param iconSize size of the icon and of the countdown box
 * @param fontSize for Countdown and Text
 */
@Composable
fun CountdownButton(
    countdownButtonPart: ButtonPart,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    color: Color = MaterialTheme.colors.primary,
    iconSize: DpSize = iconDpSize,
    fontSize: TextUnit = unspecifiedTextSize,
) {

    // Branch on the lambda's buttonPart, not countdownButtonPart, so the fading-out frame keeps
    // drawing the previous state.
    Crossfade(targetState = countdownButtonPart, modifier = modifier) { buttonPart: ButtonPart ->

        val textStyle: TextStyle = MaterialTheme.typography.h6


        // Every state shares one h6 style; an explicit fontSize overrides its size unless it is
        // TextUnit.Unspecified.
        when (buttonPart) {

            is ButtonPart.CountdownPart -> {
                // When not visible nothing is emitted, so the slot takes no space.
                if (buttonPart.visible) {
                    // The fixed iconSize box keeps the countdown the same footprint as the icon
                    // state, so "9" and "10" take equal space.
                    Box(
                        modifier = Modifier.size(iconSize),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = buttonPart.seconds.toString(),
                            color = color,
                            fontSize = fontSize,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = textStyle
                        )
                    }
                }
            }


            is ButtonPart.IconPart -> {
                // This state gets onClick and enabled; the countdown state never does.
                PainterButton(
                    painter = buttonPart.painter,
                    color = color,
                    onClick = onClick,
                    enabled = enabled,
                    contentDescription = buttonPart.text,
                    iconDpSize = iconSize,
                    backgroundColor = buttonPart.backgroundColor,
                    shape = buttonPart.shape,
                    borderColor = buttonPart.borderColor,
                )
            }

            is ButtonPart.TextPart -> {

                // disabledContentColor equals color, so a disabled text button looks the same as
                // an enabled one.
                TextButton(
                    onClick = onClick,
                    enabled = enabled,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = color,
                        disabledContentColor = color
                    )
                ) {
                    Text(
                        text = buttonPart.text,
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = textStyle
                    )
                }
            }

            // Renders empty content.
            ButtonPart.Nothing -> {
            }

        }
    }
}
