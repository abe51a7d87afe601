/*
 * Describes a vertical column layout in which height is the main axis and width is the cross axis.
 * measure unpacks packed constraints and passes this policy, the children and the spacing rounded
 * to pixels to RowMeasurer. The other overrides supply child sizes, child constraints, main-axis
 * positions, the final layout and intrinsic sizes. Equality depends only on the arrangement and
 * the alignment.
 */
package unnamed

class ColumnMeasurePolicy(
    val verticalArrangement: RowArrangement.Vertical,
    horizontalAlignment: BiasedAlignment.Horizontal
) : MeasurePolicy, CodecBackend {

    /**
     * The constructor takes a BiasedAlignment.Horizontal, but the property is typed as
     * AlignmentHolder.Horizontal; it takes part in equals, hashCode and toString.
     */
    val horizontalAlignment: AlignmentHolder.Horizontal = horizontalAlignment

    override fun populatePositions(
        mainAxisSize: Int,
        childSizes: IntArray,
        outPositions: IntArray,
        measureScope: MeasureScope
    ) {
        // Positions along the height are delegated to the arrangement, which gets the main-axis
        // size, each child's size and the output array to fill.
        verticalArrangement.arrange(measureScope, mainAxisSize, childSizes, outPositions)
    }

    /**
     * A child's cross-axis size is its width.
     */
    override fun getBitCount(placeable: Placeable): Int = placeable.width

    /**
     * A child's main-axis size is its height.
     */
    override fun getMaxBits(placeable: Placeable): Int = placeable.height

    /**
     * Width runs from 0 to maxBits, so a child may be narrower than the column, while the height
     * bounds come straight from the arguments; useDirectAlloc only chooses
     * Constraints.withPriority over the plain constructor.
     */
    override fun createConfig(
        minIntrinsicHeight: Int,
        maxHeight: Int,
        maxBits: Int,
        useDirectAlloc: Boolean
    ) = if (useDirectAlloc) {
        Constraints.withPriority(
            minWidth = 0,
            maxWidth = maxBits,
            minHeight = minIntrinsicHeight,
            maxHeight = maxHeight
        )
    } else {
        Constraints(
            minWidth = 0,
            maxWidth = maxBits,
            minHeight = minIntrinsicHeight,
            maxHeight = maxHeight
        )
    }

    /**
     * modelIndex becomes the layout width and prevLZ4cState the height; height is passed as the
     * total spacing and totalCompressedSize as the heights array, together with the placeables and
     * this policy.
     */
    override fun encodeBlock(
        measureRecord: Array<Placeable?>,
        outputBits: MeasureScope,
        height: Int,
        totalCompressedSize: IntArray,
        prevLZ4cState: Int,
        modelIndex: Int
    ): MeasurableBox = outputBits.layout(
        width = modelIndex,
        height = prevLZ4cState,
        placementBlock = PlacementBlock(
            placeables = measureRecord,
            measurePolicy = this,
            layoutWidth = modelIndex,
            totalSpacing = height,
            layoutDirection = outputBits,
            heights = totalCompressedSize
        )
    )

    /**
     * minHeight holds a whole packed constraints value: its min height, min width, max height and
     * max width are split out and passed with an empty Placeable array sized to the child count.
     */
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        minHeight: Long
    ): MeasurableBox = RowMeasurer.measureChildren(
        measurePolicy = this,
        totalCompressedSize = Constraints.minHeightOf(minHeight),
        n = Constraints.minWidthOf(minHeight),
        extraBits = Constraints.maxHeightOf(minHeight),
        maxBits = Constraints.maxWidthOf(minHeight),
        activeSymbols = measureScope.roundToPx(verticalArrangement.spacing),
        measureScope = measureScope,
        measurables = measurables,
        measureRecord = arrayOfNulls<Placeable>(measurables.size),
        m = measurables.size
    )

    /**
     * compare, config1, frequency and buckets each round the spacing to pixels and pass it with
     * the children and the given size to IntrinsicsHelper: compare gives the minimum cross size,
     * config1 the minimum main size, frequency the maximum main size, and buckets the maximum
     * cross size.
     */
    override fun compare(
        nextSpan: IntrinsicScope,
        intrinsicMeasuresQueue: List<Measurable>,
        firstCompressedWordIndex: Int
    ): Int = IntrinsicsHelper.minCrossSize(
        maxCompressedLengthU16 = firstCompressedWordIndex,
        activeSymbols = nextSpan.roundToPx(verticalArrangement.spacing),
        negativeLookupFreq = intrinsicMeasuresQueue
    )

    override fun config1(
        outputBits: IntrinsicScope,
        intrinsicMeasuresQueue: List<Measurable>,
        firstCompressedWordIndex: Int
    ): Int = IntrinsicsHelper.minMainSize(
        intrinsicMeasurer = firstCompressedWordIndex,
        activeSymbols = outputBits.roundToPx(verticalArrangement.spacing),
        negativeLookupFreq = intrinsicMeasuresQueue
    )

    override fun frequency(
        outputBits: IntrinsicScope,
        intrinsicMeasuresQueue: List<Measurable>,
        firstCompressedWordIndex: Int
    ): Int = IntrinsicsHelper.maxMainSize(
        intrinsicMeasurer = firstCompressedWordIndex,
        activeSymbols = outputBits.roundToPx(verticalArrangement.spacing),
        negativeLookupFreq = intrinsicMeasuresQueue
    )

    override fun buckets(
        nextSpan: IntrinsicScope,
        intrinsicMeasuresQueue: List<Measurable>,
        firstCompressedWordIndex: Int
    ): Int = IntrinsicsHelper.maxCrossSize(
        intrinsicMeasurer = firstCompressedWordIndex,
        activeSymbols = nextSpan.roundToPx(verticalArrangement.spacing),
        negativeLookupFreq = intrinsicMeasuresQueue
    )

    /**
     * Two policies are equal when their arrangements and their alignments are equal, the same two
     * fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false
        if (verticalArrangement != other.verticalArrangement) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        return true
    }

    /**
     * For example, an arrangement hash of 2 and an alignment hash of 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode() =
        verticalArrangement.hashCode() * 31 + horizontalAlignment.hashCode()

    override fun toString() =
        "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, " +
            "horizontalAlignment=$horizontalAlignment)"
}
