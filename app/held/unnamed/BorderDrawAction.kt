/*
 * Serves as a draw callback: it dismisses the Dismissible3 it receives, then draws the held path
 * with the held brush.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BorderDrawAction(
    private val borderStyle: ClipShape.PathClip,
    private val brush: Brush2
) : (Dismissible3) -> Unit {
    override fun invoke(eventListener: Dismissible3) {
        // dismiss runs before the brush draws borderStyle's path.
        eventListener.dismiss()
        DrawScope.drawPath(eventListener, borderStyle.path, brush, 0.0f, null, 60)
    }
}
