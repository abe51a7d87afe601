/*
 * Supplies default intrinsic measurements for a node: each one wraps the node in the matching
 * block and hands it, the scope, the measurable and the given extent to IntrinsicsCalculator.
 */
package unnamed

interface IntrinsicsNode : ResolverWithContext {
    /**
     * Widths are asked for at a fixed height; the height variants below take a width instead.
     */
    fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicsMeasurable, height: Int): Int =
        IntrinsicsCalculator.minWidth(MinWidthBlock(this@IntrinsicsNode), this, measurable, height)

    fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicsMeasurable, width: Int): Int =
        IntrinsicsCalculator.minHeight(MinHeightBlock(this@IntrinsicsNode), this, measurable, width)

    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicsMeasurable, height: Int): Int =
        IntrinsicsCalculator.maxWidth(MaxWidthBlock(this@IntrinsicsNode), this, measurable, height)

    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicsMeasurable, width: Int): Int =
        IntrinsicsCalculator.maxHeight(MaxHeightBlock(this@IntrinsicsNode), this, measurable, width)

    val isDirty: Boolean
    val nodes: MeasurableBox
}
