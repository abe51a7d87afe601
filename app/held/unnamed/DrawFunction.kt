/*
 * Dismisses the given scope first, then draws into it with the held brush and painter.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawFunction(
    private val brush: BrushStyle,
    private val painter: Brush2,
) : (Dismissible3) -> Unit {
    override fun invoke(scope: Dismissible3) {
        scope.dismiss()
        DrawScope.drawBrush(scope, brush, painter)
    }
}
