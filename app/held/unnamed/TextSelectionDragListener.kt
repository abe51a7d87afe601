/*
 * Drives cursor-handle dragging in a text field through the callback's lifecycle. onSeek starts
 * the drag from the handle position, onProgress moves the collapsed selection as the drag
 * advances, and onRelease and onStop clear the dragging state. All state lives in the shared
 * SelectionState, so onSeek must run first to set the start point and reset the accumulated
 * distance.
 */
package unnamed

class TextSelectionDragListener(
    val state: SelectionState
) : PlaybackCallback {

    override fun onPlay() {}

    override fun onProgress(dragAmount: Long) {
        state.dragTotalDistance = Offset.plus(state.dragTotalDistance, dragAmount)

        val selectable = state.textFieldState
            ?: return
        val layoutResult = selectable.layoutResult() ?: return

        // The end point is the start point plus the whole drag so far, not just this step's
        // amount.
        val dragEndOffset = Offset.plus(state.dragBeginPosition, state.dragTotalDistance)
        state.currentDragPosition.value = Offset(dragEndOffset)

        val position = state.dragPosition()!!
        val newTextOffset = state.offsetMapping.toOriginal(layoutResult.offsetForPosition(position.packedValue, true))
        val newSelection = RangeFactory.create(newTextOffset, newTextOffset)

        // An unchanged selection skips both the haptic feedback and the value update.
        if (SelectionRange.same(newSelection, state.currentValue().selection)) {
            return
        }

        val currentState = state.textFieldState
        if (currentState == null || currentState.isInTouchMode.value) {
            state.hapticFeedback?.perform()
        }

        state.onValueChange(SelectionState.createValue(state.currentValue().text, newSelection))
    }

    override fun onCancel() {}

    override fun onSeek(offset: Long) {
        val handlePosition = state.getHandlePosition(true)
        // One pixel above the cursor handle
        val mappedOffset = Offsets.of(Offset.x(handlePosition), Offset.y(handlePosition) - 1f)

        val selectable = state.textFieldState
            ?: return
        val layoutResult = selectable.layoutResult() ?: return

        // The start point is converted into the layout's inner coordinates, the same space that
        // onProgress passes to offsetForPosition.
        state.dragBeginPosition = layoutResult.toInnerCoordinates(mappedOffset)
        state.currentDragPosition.value = Offset(state.dragBeginPosition)
        state.dragTotalDistance = 0L
        state.draggingHandle.value = SelectionMode.Cursor

        state.updateToolbar(false)
    }

    override fun onRelease() {
        SelectionState.setDraggingHandle(state, null)
        SelectionState.setCurrentDragPosition(state, null)
    }

    override fun onStop() {
        SelectionState.setDraggingHandle(state, null)
        SelectionState.setCurrentDragPosition(state, null)
    }
}
