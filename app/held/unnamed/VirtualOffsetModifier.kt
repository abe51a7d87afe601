package unnamed

/**
 * Layout modifier that gives the content extra room from the offsets set in setOffset, reports its
 * size without that room and shifts it up and left.
 */
internal class VirtualOffsetModifier(
    val setOffset: VirtualOffsetScope.() -> Unit
) : IntrinsicModifier(), LayoutModifier {
    /**
     * Equality and hash depend only on the setOffset lambda.
     */
    override fun equals(other: Any?): Boolean =
        setOffset == (other as? VirtualOffsetModifier)?.setOffset

    override fun hashCode(): Int = setOffset.hashCode()

    override fun toString(): String = "VirtualOffsetModifier(setOffset=$setOffset)"

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Reset before every measure pass so that setOffset starts from zero and values from the
        // last pass do not carry over.
        left = 0f
        right = 0f
        top = 0f
        bottom = 0f
        setOffset()
        // For example, left 4 and right 6 give 10, so a max width of 100 lets the child measure up
        // to 110; unbounded limits stay unbounded.
        val addHorizontal = roundToPx(left + right)
        val addVertical = roundToPx(top + bottom)
        // Measure the content larger by the offsets, but report the size without them
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth + addHorizontal else constraints.maxWidth,
                maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight + addVertical else constraints.maxHeight
            )
        )
        // A child 110 wide reports 100 and is placed at x = -4, so the left offset falls outside
        // its reported bounds.
        return layout(
            placeable.width - addHorizontal,
            placeable.height - addVertical
        ) {
            placeable.place(-roundToPx(left), -roundToPx(top))
        }
    }
}
