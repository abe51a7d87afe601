/*
 * Mutable state pairing a last timestamp with separate x and y llg instances.
 */
package unnamed

private class PointerTrackingState {
    var lastTimestamp = 0L
    val xTracker = llg()
    val yTracker = llg()
}
