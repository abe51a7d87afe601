/*
 * Records the given coordinates, null included, as the scrollable node's focused child in
 * contentInView.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableGestureNode

class MeasurementSetter(val scrollable: ScrollableGestureNode) : Function1<PlacementCoordinates?, Unit> {
    override fun invoke(coordinates: PlacementCoordinates?) {
        scrollable.contentInView.focusedChild = coordinates
    }
}
