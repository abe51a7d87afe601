package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** An icon's width and height in dp. */
class UniformSize(val width: Float, val height: Float)

/** The same size in both dimensions, e.g. `24.uniformSize` for a 24 dp square. */
val Int.uniformSize: UniformSize get() = UniformSize(toFloat(), toFloat())

/** Draws [icon] at [padding]'s size in [tint] (the toolbar buttons' content). */
@Composable
fun PaddedLabelContent(
    icon: Painter,
    padding: UniformSize,
    tint: Color,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) = Icon(icon, contentDescription, modifier.size(padding.width.dp, padding.height.dp), tint)
