package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The icon call under the name many of the app's screens use: the built [DrawableIcon]. */
@Composable
fun AppIcon(
    @DrawableRes iconRes: Int,
    size: IconSize,
    tint: Color,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) = DrawableIcon(iconRes, size, tint, modifier, contentDescription)
