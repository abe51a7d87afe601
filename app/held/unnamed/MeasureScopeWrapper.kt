/*
 * Measure scope that forwards density, font-scale and unit conversions to a LookaheadDelegate for
 * the current node. pxToDp and dpToPx are computed here from the delegate's density, and most
 * other conversions are passed straight through. layout checks both dimensions before wrapping
 * them in a ScopedMeasureResult tied to this scope. createMeasureResult instead hands the same
 * arguments to the delegate's own layout. Layout is never mirrored.
 */
package unnamed

internal class LookaheadMeasureScope(
    private val delegate: LookaheadDelegate,
    var node: MeasureNode
) : MeasurableBox, IntrinsicMeasureScope {
    override val layoutDirection: LayoutDirection
        get() = delegate.measureScope.layoutDirection
    /**
     * Mutable flag that starts as false; this class only stores it and never reads it.
     */
    var isLookingAhead: Boolean = false

    override fun pxIntToDp(px: Int): Float {
        return delegate.pxIntToDp(px)
    }

    /**
     * Example: 30 px at density 3 gives 10 dp.
     */
    override fun pxToDp(px: Float): Float = px / delegate.getDensity()

    override fun createMeasureResult(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementAction: PlacementScope.() -> Unit
    ): MeasureResult = delegate.layout(width, height, alignmentLines, placementAction)

    override fun toSp(dp: Float): Long {
        return delegate.toSp(dp)
    }

    override fun getDensity(): Float {
        return delegate.getDensity()
    }

    override fun getFontScale(): Float {
        return delegate.getFontScale()
    }

    override fun toDp(sp: Long): Float {
        return delegate.toDp(sp)
    }

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementAction: PlacementScope.() -> Unit
    ): MeasureResult {
        // Each dimension has to fit into 24 bits
        if ((width and 0xffffff.inv()) != 0 || (height and 0xffffff.inv()) != 0) {
            // Negative sizes also set the high bits, so a width of -1 fails this check just like a
            // width of 16777216.
            Failures.raise("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
        }
        // The result keeps a reference to this scope along with the size, alignment lines and
        // placement action.
        return ScopedMeasureResult(width, height, alignmentLines, placementAction, this)
    }

    override fun shouldMirrorLayout(): Boolean = false

    /**
     * Example: 10 dp at density 2.5 gives 25 px.
     */
    override fun dpToPx(dp: Float) = delegate.getDensity() * dp

    override fun toPx(sp: Long): Float {
        return delegate.toPx(sp)
    }

    override fun roundSpToPx(sp: Long): Int = delegate.roundSpToPx(sp)

    override fun pxSizeToDp(pxSize: Long) = delegate.pxSizeToDp(pxSize)

    override fun dpToSp(dp: Float): Long {
        return delegate.dpToSp(dp)
    }

    override fun roundDpToPx(dp: Float) = delegate.roundDpToPx(dp)

    override fun dpSizeToPx(dpSize: Long) = delegate.dpSizeToPx(dpSize)

    /**
     * Needs the delegate's lookaheadDelegate to be set, because !! throws NullPointerException
     * when it is null. The size is read from that delegate's latest measure result.
     */
    fun getSize() = delegate.lookaheadDelegate!!.getMeasureResult().let {
        IntSize(it.width, it.height)
    }

}
