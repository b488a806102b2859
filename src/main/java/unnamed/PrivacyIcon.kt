/*
 * Draws a clickable privacy icon, 20dp in size, from a drawable resource. The unspecified tint
 * keeps the drawable's own colors.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.moloco.sdk.R

@Composable
fun Privacy(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Icon(painter = painterResource(id = R.drawable.qudX88),
        contentDescription = "privacy",
        modifier = modifier.requiredSize(20.dp).clickable(onClick = onClick),
        tint = Color.Unspecified)
}
