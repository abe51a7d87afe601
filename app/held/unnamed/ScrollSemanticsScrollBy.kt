package unnamed

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset

/**
 * Scrolls by the offset requested through the scroll semantics action.
 */
class ScrollSemanticsScrollBy(
    private val scrollableState: ScrollableNode,
    private val offsetX: Float,
    private val offsetY: Float
) {

    suspend fun run() {
        // Must be called from a coroutine; offsetX and offsetY are sent together as one Offset.
        scrollableState.scrollingLogic.semanticsScrollBy(Offset(offsetX, offsetY))
    }
}
