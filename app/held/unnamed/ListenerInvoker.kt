/*
 * On each draw, passes the scope's canvas and size to the owner's onDraw. Nothing happens when
 * onDraw is null.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class ListenerInvoker(private val owner: CanvasDrawNode) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext().canvas()
        owner.onDraw?.invoke(canvas, scope.drawContext().size)
    }
}
