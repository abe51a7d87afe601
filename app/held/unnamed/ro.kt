/*
 * Supplies a default OffsetLayoutHelper with no overridden members, and a routine that positions a
 * view at its node's offset from the root.
 */
package unnamed

internal object OffsetLayoutHelperDefaults {

    @JvmField
    val HELPER: OffsetLayoutHelper = object : OffsetLayoutHelper {}

    @JvmStatic
    fun placeView(view: View, node: NodeFactory) {
        var coordinates = node.nodeChain.innerCoordinates
        // Maps the packed offset 0L, taken in the node's inner coordinates, into root coordinates.
        val offset = coordinates.mapToRoot(PackedOffset(0L))

        // The offset is a float pair, so it is rounded to whole pixels for layout, e.g. 10.5
        // becomes 11 and 10.4 becomes 10.
        val x = Math.round(offset.x)
        val y = Math.round(offset.y)

        view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
    }
}
