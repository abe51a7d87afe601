/*
 * Runs the drag loop once per gesture, building a fresh DragGestureLoop around the same shared
 * state each time.
 */
package unnamed

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.ReorderableInputLoop(
    state: ReorderableState<*>
) {
    forEachGesture {
        with(DragGestureLoop(state)) {
            loop()
        }
    }
}
