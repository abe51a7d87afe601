/*
 * Runs a single drag gesture for a reorderable list. It takes the next item from the state's
 * itemFinder channel and finds that item's pointer in the current event. Then it starts the drag
 * at the pointer's position, applies any stored item offset, and streams deltas to the state,
 * resetting it when the drag ends or is cancelled.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragGestureLoop(private val state: ReorderableState<*>) {
    suspend fun PointerInputScope.loop() {
        val item = state.itemFinder.receive()
        val down = awaitPointerEventScope {
            // If no pointer change matches the item's id, the gesture ends here and the state is
            // left untouched.
            currentEvent.changes.firstOrNull { it.id == item.id }
        } ?: return

        val downFirstPosition = down.position
        if (state.onDragStart(downFirstPosition.x.toInt(), downFirstPosition.y.toInt())) {
            val offset = item.offset
            if (offset != null) {
                state.onDrag(offset.x.toInt(), offset.y.toInt())
            }

            detectDrag(
                down.id,
                onDragEnd = { state.reset() },
                onDragCancel = { state.reset() },
                onDrag = { change, dragAmount ->
                    change.consume()
                    state.onDrag(dragAmount.x.toInt(), dragAmount.y.toInt())
                }
            )
        }
    }
}
