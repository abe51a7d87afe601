/*
 * Draws a drawable resource as a Material icon, sized by an IconSize whose only case is a fixed
 * width and height.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

sealed class IconSize {
    data class Fixed(val width: Dp, val height: Dp) : IconSize()
}

/** A drawable resource drawn at [size] in [tint]. */
@Composable
fun DrawableIcon(
    @DrawableRes iconRes: Int,
    size: IconSize,
    tint: Color,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // The when has one branch per IconSize subtype, so a new subtype stops this compiling until it
    // is handled here.
    val sized = when (size) {
        is IconSize.Fixed -> modifier.size(size.width, size.height)
    }
    Icon(painterResource(iconRes), contentDescription, sized, tint)
}
