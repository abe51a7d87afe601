/*
 * Holds one scroll-capture candidate node with its depth, its viewport bounds in the window and
 * its placement coordinates, all printed by toString.
 */
package unnamed

class ScrollCaptureCandidate(
    val node: SemanticsTreeNode,
    val depth: Int,
    val viewportBoundsInWindow: PixelBounds,
    coordinates: NodePlacementCoordinates,
) {
    val coordinates: PlacementCoordinates = coordinates

    override fun toString(): String {
        return "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
    }
}
