/*
 * Drawing callback that ignores its DrawScope and draws nothing.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

object NoOpConsumer : (DrawScope) -> Unit {
    override fun invoke(finishInput: DrawScope) {}
}
