/*
 * Composes a text selection handle whose position is read lazily from the selection manager and
 * whose drag input goes through a SelectionDragHandler, and checks whether a handle lies inside
 * the text layout bounds.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object SelectionHandles {
    /**
     * Draws one of the selection handles, start or end depending on [isStartHandle].
     */
    @Composable
    fun drawSelectionHandle(
        isStartHandle: Boolean,
        colors: SelectionColors,
        manager: TextSelectionManager
    ) {
        // Both remembered objects are rebuilt only when isStartHandle or manager changes, so the
        // drag handler stays stable across recompositions.
        val pointerInputScope = remember(isStartHandle, manager) { SelectionDragHandler(manager, isStartHandle) }
        val pointerInputModifier = remember(manager, isStartHandle) {
            // getHandlePosition runs on each getValue call, so every read gets the current
            // position.
            object : ValueSupplier7 {
                override fun getValue(): Long {
                    return manager.getHandlePosition(isStartHandle)
                }
            }
        }
        val handlesCrossed = TextRanges.isReversed(manager.currentValue().selection)
        val modifier = Modifier.suspendPointerInput(pointerInputScope) {
            runInScope(
                LongPressDragCoroutine(this, pointerInputScope, null)
            )
        }

        SelectionHandle(
            offsetSnapshotValue = pointerInputModifier,
            isStart = isStartHandle,
            color = colors,
            handlesCrossed = handlesCrossed,
            modifier = modifier
        )
    }

    /** Returns true if the handle position lies inside the bounds of the text layout. */
    fun isSelectionVisible(manager: TextSelectionManager, isStart: Boolean): Boolean {
        // Without state or layout coordinates the handle counts as not visible.
        val coordinates = manager.state ?: return false
        val textLayoutCoordinates = coordinates.layoutCoordinates() ?: return false
        val containerRect = RectMapper.mapRect(textLayoutCoordinates)
        val slotValue = manager.getHandlePosition(isStart)
        // Both ranges are inclusive, so a handle exactly on an edge counts as visible.
        return Offsets.getX(slotValue) in containerRect.left..containerRect.right &&
                Offsets.getY(slotValue) in containerRect.top..containerRect.bottom
    }
}
