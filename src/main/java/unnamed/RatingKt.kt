/*
 * Draws a clickable row of star icons that shows an integer rating out of count stars. The two
 * internal entry points differ only in row height, and both pass through to Rating. Rating emits
 * one Star per position and tints each star by comparing its position to the rating.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

private val filledColor = Color(0xFFFFC700)
private val emptyColor = Color(0xFFD9D9D9)

@Composable
internal fun RatingSmall(modifier: Modifier = Modifier, rating: Int, count: Int, onClick: () -> Unit) {
    Rating(
        modifier = modifier
            .height(15.dp),
        rating = rating,
        count = count,
        onClick = onClick
    )
}

@Composable
internal fun RatingMedium(modifier: Modifier = Modifier, rating: Int, count: Int, onClick: () -> Unit) {
    Rating(
        modifier = modifier
            .height(12.dp),
        rating = rating,
        count = count,
        onClick = onClick
    )
}

@Composable
private fun Rating(modifier: Modifier = Modifier, rating: Int, count: Int, onClick: () -> Unit) {
    // The whole row takes the click, not each star.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        (1..count).forEach {
            // Positions start at 1, so rating 3 with count 5 fills stars 1 to 3 and greys stars 4
            // and 5; a rating of 0 or less fills no stars, and a count below 1 draws an empty row.
            Star(filled = it <= rating)
            // Skipping the spacer after the last star puts 1 dp gaps only between stars.
            if (it != count) {
                Spacer(
                    modifier = Modifier.width(1.dp)
                )
            }
        }
    }
}

@Composable
private fun Star(modifier: Modifier = Modifier, filled: Boolean) {
    Icon(
        painter = painterResource(R.drawable.rating_star),
        contentDescription = "rating star",
        modifier = modifier,
        tint = if (filled) filledColor else emptyColor
    )
}
