/*
 * Shared Compose sizing and styling constants: 4 dp spacing, a 24 by 24 dp icon size, an
 * unspecified text size, a 20%-opaque gray overlay and a circle shape.
 */
@file:JvmName("Dimens")

package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

private val iconSize = 24.dp
val smallSpacing = 4.dp
val iconDpSize = DpSize(iconSize, iconSize)

val unspecifiedTextSize = TextUnit.Unspecified

val grayOverlayColor = Color.Gray.copy(alpha = 0.2f)
val circleShape: RoundedCornerShape = CircleShape
