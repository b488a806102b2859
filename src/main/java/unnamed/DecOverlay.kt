/*
 * Draws a full-screen black overlay with an image, an optional bold title and a round blue button,
 * all centred in one column. The column and the button both call the same onClick, so a tap
 * anywhere on the overlay acts like pressing the button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Opaque blue given as 0–255 channel values; alpha stays at its default full opacity.
 */
private val blueColor: Color = Color(
    red = 71,
    green = 118,
    blue = 238,
)
/**
 * Used for the button's content colour and its label, while the title sets Color.White directly.
 */
private val whiteColor: Color = Color.White

/**
 * Composable function that creates a clickable overlay with an icon, title, and button.
 */
@Composable
public fun ClickableOverlay(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String?,
    buttonText: String?,
    onClick: () -> Unit
) {
    // The main container
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // imageUrl is passed even when null, so a missing image is left to this same-package Image
        // to handle; its slot is fixed at 128 dp.
        Image(
            imageUrl,
            null,
            Modifier.size(128.dp)
        )

        // A null title skips both the text and its 12 dp spacer, so the gap above the button drops
        // from 20 dp to 8 dp.
        title?.let {
            Spacer(modifier = Modifier.height(12.dp))
            // Long titles are cut to two lines and end with an ellipsis.
            Text(
                text = it,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The main action button
        Button(
            onClick = onClick,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = blueColor,
                contentColor = whiteColor
            )
        ) {
            // A null buttonText still shows the button, just with an empty one-line label.
            Text(
                text = buttonText ?: "",
                color = whiteColor,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
