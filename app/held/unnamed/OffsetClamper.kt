/*
 * Clamps offsets to an anchor layout's box inside a parent layout and maps them between the two
 * coordinate spaces to query a text layout. clampOffset works in parent space; indexAt (when
 * forceClamp is set) and isWithinBounds clamp there, convert to anchor-local space, then ask
 * bounds. Both coordinates are mutable and must be set and attached, otherwise clamping collapses
 * to Rect.Zero and conversions return offsets unchanged.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

internal class OffsetClamper(
    val bounds: TextLayoutResult,
    var parentCoordinates: LayoutCoordinates?,
) {
    var anchorCoordinates: LayoutCoordinates? = null

    fun clampOffset(offset: Offset): Offset {
        // With no anchor the rectangle is Rect.Zero, so every offset clamps to (0, 0).
        val selectionRect =
            anchorCoordinates?.let {
                boundsInParent(it)
            } ?: Rect.Zero

        val cursorOffset = offset

        val clamperedOffset =
            Offset(
                x =
                    if (cursorOffset.x < selectionRect.left) {
                        selectionRect.left
                    } else if (cursorOffset.x > selectionRect.right) {
                        selectionRect.right
                    } else {
                        offset.x
                    },
                y = if (cursorOffset.y < selectionRect.top) {
                    selectionRect.top
                } else if (cursorOffset.y > selectionRect.bottom) {
                    selectionRect.bottom
                } else {
                    offset.y
                },
            )
        return clamperedOffset
    }

    private fun boundsInParent(it: LayoutCoordinates) =
        if (it.isAttached) {
            // Clipped bounding box of the anchor in parent space; a null parent also gives
            // Rect.Zero.
            parentCoordinates?.localBoundingBoxOf(it, true)
        } else {
            Rect.Zero
        } ?: Rect.Zero

    fun indexAt(clampedOffset: Offset, forceClamp: Boolean): Int {
        val localOffset = toLocalOffset(
            if (forceClamp)
                clampOffset(clampedOffset)
            else
                clampedOffset
        )

        val offsetIndex = bounds.axis.indexAtPosition(localOffset)
        return offsetIndex
    }

    fun isWithinBounds(offset: Offset): Boolean {
        val offset = toLocalOffset(clampOffset(offset))
        // The line comes from y alone; x is then tested against that line's own horizontal extent.
        val lineIndex = bounds.axis.indexOf(offset.y)

        return offset.x >= bounds.minAt(lineIndex) && offset.x <= bounds.maxAt(lineIndex)
    }

    // Both coordinates must be attached; otherwise the offset is returned unchanged.
    fun toLocalOffset(offset: Offset): Offset = anchorCoordinates?.takeIf { it.isAttached }?.localPositionOf(parentCoordinates?.takeIf { it.isAttached } ?: return offset, offset) ?: offset

    fun toParentOffset(offset: Offset): Offset = parentCoordinates?.takeIf { it.isAttached }?.localPositionOf(anchorCoordinates?.takeIf { it.isAttached } ?: return offset, offset) ?: offset
}
