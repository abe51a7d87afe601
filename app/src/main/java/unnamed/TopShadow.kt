package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A thin shadow of [color] fading downwards, drawn at the top of the content below a tab row. */
@Composable
fun TopShadow(modifier: Modifier, color: Color) {
    Box(modifier.fillMaxWidth().height(4.dp).background(Brush.verticalGradient(listOf(color.copy(alpha = 0.2f), Color.Transparent))))
}
