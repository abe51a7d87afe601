package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size an icon is drawn in. */
sealed class IconSize(val width: Dp, val height: Dp) {
    class Custom(width: Dp, height: Dp) : IconSize(width, height) {
        constructor(width: Int, height: Int) : this(width.dp, height.dp)
    }
}

/** The drawable [iconResId] in [size], tinted [color]. */
@Composable
fun IconLabelContent(@DrawableRes iconResId: Int, size: IconSize, color: Color, modifier: Modifier = Modifier) {
    Icon(painterResource(iconResId), null, modifier.size(size.width, size.height), tint = color)
}
