/*
 * Settles the anchored draggable state at the given fling velocity in a coroutine launched in the
 * given scope; apply returns without waiting for the settle to finish.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnchoredDragInvoker(
    private val state: AnchoredDraggableState<Any>,
) : Invoker<Float> {

    override suspend fun apply(scope: CoroutineScope, velocity: Float) {
        scope.launch {
            state.settle(velocity)
        }
    }
}
