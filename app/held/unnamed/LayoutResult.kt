/*
 * Holds a fixed measured width, height and alignment-line map for a MeasurableBox. It has no
 * placement callback, and invalidate does nothing.
 */
package unnamed

internal class LayoutResult(
    private val width: Int, 
    private val height: Int,
    val alignmentLines: Map<AlignmentLine, Int>,
) : MeasurableBox {
    val placementBlock: ((Any) -> Unit)? = null

    override fun getWidth(): Int = width
    override fun getHeight(): Int = height
    override fun getCallback(): ((Any) -> Unit)? = placementBlock
    override fun getCounts(): Map<AlignmentLine, Int> = alignmentLines
    override fun invalidate() {}
}
