/*
 * Builds a composable Modifier extension that draws content through a ClipDrawBlock, remembered
 * until the draw-style color, enabledProvider or clip changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

fun drawWithClipModifier(
    clip: Boolean,
    enabledProvider: () -> Boolean
): @Composable Modifier.() -> Modifier = {
    val color = LocalDrawStyle.current.color
    val onDraw = remember(color, enabledProvider, clip) {
        ClipDrawBlock(color, enabledProvider, clip)
    }
    drawWithContent(onDraw)
}
