/*
 * Holds a measured size and alignment lines, and runs the stored placement lambda when invalidate
 * is called.
 */
package unnamed

class MeasureResult(
    private val contentWidth: Int,
    private val contentHeight: Int,
    private val alignmentLines: Map<AlignmentLine, Int>,
    private val measureScope: MeasureScope,
    private val placement: (Any?) -> Unit
) : MeasurableBox {

    /**
     * This field is never assigned, so getCallback always returns null.
     */
    private val placementCallback: ((Any?) -> Unit)? = null
    override fun invalidate() {
        // A LayoutWrapper scope hands its delegate to the placement lambda. Any other scope gets a
        // FixedSizeSource built from the width and the scope's layout direction.
        return if (measureScope is LayoutWrapper) {
            placement(measureScope.delegate)
        } else
            placement(FixedSizeSource(contentWidth, measureScope.layoutDirection))
    }

    override fun getCallback(): ((Any?) -> Unit)? = placementCallback
    override fun getCounts(): Map<AlignmentLine, Int> = alignmentLines
    override fun getWidth(): Int = contentWidth
    override fun getHeight(): Int = contentHeight
}
