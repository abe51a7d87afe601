/*
 * Adapts an Alignment to the offset that places a zero-size item in the given size, e.g. Center in
 * 100x40 gives (50, 20).
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal fun alignedOffset(alignment: Alignment): (IntSize, LayoutDirection) -> IntOffset = { size, layoutDirection ->
    alignment.align(IntSize.Zero, size, layoutDirection)
}
