/*
 * A placeable with a fixed packed size that returns Int.MIN_VALUE for every alignment line and
 * does nothing when placed.
 */
package unnamed

class FixedSizeSpacer(width: Int, height: Int) : LayoutPlaceable() {
    init {
        setSize(pack(width, height))
    }
    override fun getAlignmentLineOffset(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope.() -> Unit)?)) {
    }
}
