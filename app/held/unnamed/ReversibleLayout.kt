/*
 * Sizes a child to a fixed width taken from its intrinsic width, min or max depending on mode.
 * calculateConstraints asks the child using the incoming max height and turns a negative answer
 * into zero. Both intrinsic lookups forward to the converter the same way. mode is lateinit, so
 * any of these calls before it is set throws UninitializedPropertyAccessException; reversed only
 * feeds shouldConstrainToParent.
 */
package unnamed

class ReversibleLayout : SizeModifierNode() {
    lateinit var mode: LayoutMode
    var reversed = false

    override fun calculateConstraints(measurable: MeasurableChild, constraints: Long): Long {
        val companion = Constraints2.Companion
        // Every mode other than Min uses the max intrinsic width.
        if (mode == LayoutMode.Min) {
            val width = measurable.minIntrinsicSize(Constraints2.maxHeight(constraints))
            // A negative intrinsic width, such as -1, becomes fixedWidth(0).
            if (width < 0) {
                return companion.fixedWidth(0)
            }
            return companion.fixedWidth(width)
        }
        val maxHeight = Constraints2.maxHeight(constraints)
        val width = measurable.maxIntrinsicSize(maxHeight)
        if (width < 0) {
            return companion.fixedWidth(0)
        }
        return companion.fixedWidth(width)
    }

    override fun shouldConstrainToParent(): Boolean {
        return reversed
    }

    override fun lookupInt(owner: IntrinsicMeasureContext, converter: SizeConverter, i: Int): Int {
        if (mode == LayoutMode.Min) {
            return converter.minIntrinsicSize(i)
        }
        return converter.maxIntrinsicSize(i)
    }

    /**
     * Same selection as lookupInt: Min picks the min intrinsic size, anything else the max.
     */
    override fun lookupFlag(owner: IntrinsicMeasureContext, converter: SizeConverter, i: Int): Int {
        if (mode == LayoutMode.Min) {
            return converter.minIntrinsicSize(i)
        }
        return converter.maxIntrinsicSize(i)
    }
}
