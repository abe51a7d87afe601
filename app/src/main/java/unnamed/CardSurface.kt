package unnamed

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/** The surface of a card in [color]; a disabled card is dimmed. */
@Composable
fun CardSurface(modifier: Modifier, color: Color, enabled: Boolean, content: @Composable () -> Unit) {
    Surface(modifier.alpha(if (enabled) 1f else ContentAlpha.disabled), color = color, content = content)
}
