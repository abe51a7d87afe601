package unnamed

/**
 * Drag callbacks for one selection handle of a [TextSelectionManager].
 */
internal class SelectionDragHandler(
    private val selectionManager: TextSelectionManager,
    private val isStartHandle: Boolean,
) : PlaybackCallback {

    override fun onPlay() {
        // Pick the right handle and signal the manager that a drag is starting
        val handleType = if (isStartHandle) SelectionHandleAnchor.SelectionStart else SelectionHandleAnchor.SelectionEnd
        // Set before the early returns below, so the handle counts as dragging even when no layout
        // is available.
        selectionManager.draggingHandle = handleType

        val handlePos = selectionManager.handlePosition(isStartHandle)
        val handleSize = SelectionHandleDefaults.handleSize
        // Start one pixel above the handle position.
        val dragStartPos = CanvasUtils2.packFloats(
            handlePos.x,
            handlePos.y - 1.0f,
        )

        val controller = selectionManager.state ?: return
        val parentCallback = controller.layoutResult() ?: return
        // Stored in parent coordinates; later positions are this start plus the accumulated delta.
        val dragStartParentPos = parentCallback.toParentOffset(dragStartPos)
        selectionManager.dragBeginPosition = dragStartParentPos

        // Start from the handle's current position with no accumulated drag delta.
        selectionManager.dragPositionState.value = dragStartParentPos
        selectionManager.dragTotalDelta = PackedOffset(0L)
        selectionManager.previousDragIndex = -1
        selectionManager.state?.touchModeState?.value = true

        // Called with false at drag start and on each move, and with true when the drag ends.
        selectionManager.updateFloatingToolbar(
            false,
        )
    }

    override fun onSeek(position: Long) {
    }

    override fun onPause() {
        selectionManager.draggingHandle = null
        selectionManager.currentDragPosition = null
        selectionManager.updateFloatingToolbar(
            true,
        )
    }

    override fun onProgress(delta: PackedOffset) {
        // Accumulate the drag delta; the cursor position is the drag start plus the total delta.
        selectionManager.dragTotalDelta += delta
        // With a begin of (10, 20) and deltas (3, 0) then (2, 5), the total is (5, 5) and the
        // position is (15, 25).
        val newPos = selectionManager.dragBeginPosition + selectionManager.dragTotalDelta

        selectionManager.dragPositionState.value = newPos

        val layout = selectionManager.currentLayout()
        // Requires currentDragPosition to be set; onPause and onStop clear it.
        val viewport = selectionManager.currentDragPosition!!

        selectionManager.updateSelection(layout, viewport.packedValue, false, isStartHandle, TapKind.TapKindValues.handleDrag, true)
        selectionManager.updateFloatingToolbar(false)
    }

    override fun onCancel() {
    }

    override fun onStop() {
        selectionManager.draggingHandle = null
        selectionManager.currentDragPosition = null
        selectionManager.updateFloatingToolbar(
            true,
        )
    }
}
