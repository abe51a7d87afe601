/*
 * Runs the touch poll within each gesture, passing the flag and callback through.
 */
package unnamed

public suspend fun ViewConfigurationHost.collectUserTouchPosition(
    trackingEnabled: Boolean,
    onPosition: (PointerOffset?) -> Unit
) {
    awaitEachGesture {
        pollTouchPosition(trackingEnabled, onPosition)
    }
}
