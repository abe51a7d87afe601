/*
 * Measures and places the children of a box layout so that they overlap, sizing the box to its
 * largest child within the incoming constraints. Children whose parent data asks to match the
 * parent size are measured only after the others, with bounds taken from the size the others
 * produced. Every child is then positioned by placeChild using the shared alignment and the
 * scope's layout direction. Minimum constraints reach the children only when
 * propagateMinConstraints is set.
 */
package unnamed

class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : IntrinsicMeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurer>,
        constraints: Long
    ): MeasurableBox {
        // With no children, the box takes its minimum size and places nothing.
        if (measurables.isEmpty()) {
            return measureScope.layout(
                Constraints2.minWidth(constraints),
                Constraints2.minHeight(constraints)
            ) {}
        }
        // Dropping the minimums lets a child be smaller than the box while keeping the maximums;
        // for example, min 100x50 and max 300x200 become min 0x0 and max 300x200.
        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                Constraints2.copyWith(constraints, minWidth = 0, minHeight = 0)
            }
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            val placeable: LayoutPlaceable
            val boxWidth: Int
            val boxHeight: Int
            // A lone match-parent child is measured at exactly the box's minimum size, which is
            // also the box size in this branch.
            if (boxChildData?.matchParentSize ?: false) {
                boxWidth = Constraints2.minWidth(constraints)
                boxHeight = Constraints2.minHeight(constraints)
                val subComp = Constraints2
                placeable =
                    measurable.measure(
                        subComp.fixed(
                            Constraints2.minWidth(constraints),
                            Constraints2.minHeight(constraints)
                        )
                    )
            } else {
                placeable = measurable.measure(contentConstraints)
                // The box grows to fit the child but never shrinks below the minimum; for example,
                // min width 100 and a child 150 wide give a width of 150.
                boxWidth = maxOf(Constraints2.minWidth(constraints), placeable.width)
                boxHeight = maxOf(Constraints2.minHeight(constraints), placeable.height)
            }
            return measureScope.layout(boxWidth, boxHeight) {
                placeChild(
                    it,
                    placeable,
                    measurable,
                    measureScope.layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment
                )
            }
        } else {
            val placeables = arrayOfNulls<LayoutPlaceable>(measurables.size)
            var boxWidth = Constraints2.minWidth(constraints)
            var boxHeight = Constraints2.minHeight(constraints)
            var hasMatchParentChildren = false
            // The first pass measures only the ordinary children and grows the box to the largest
            // of them, leaving the slots of match-parent children null for now.
            for (index in measurables.indices) {
                val measurable = measurables[index]
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData?.matchParentSize ?: false) {
                    hasMatchParentChildren = true
                } else {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    boxWidth = maxOf(boxWidth, placeable.width)
                    boxHeight = maxOf(boxHeight, placeable.height)
                }
            }
            // Children that match the parent size are measured last, bounded by the size of the others.
            if (hasMatchParentChildren) {
                // An Integer.MAX_VALUE size is replaced by 0 in the first bound of each pair;
                // otherwise both bounds equal the box size, so a width of 300 gives 300 and 300.
                val width = if (boxWidth == Integer.MAX_VALUE) 0 else boxWidth
                val height = if (boxHeight == Integer.MAX_VALUE) 0 else boxHeight
                val matchParentSizeConstraints = Constraints.fixedBounds(width, boxWidth, height, boxHeight)
                for (index in measurables.indices) {
                    val measurable = measurables[index]
                    val boxChildData = measurable.parentData as? BoxChildData
                    if (boxChildData?.matchParentSize?:false) {
                        placeables[index] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }
            // Every slot is filled by this point, because the first pass covers the ordinary
            // children and the second pass covers the match-parent ones, so the !! holds.
            return measureScope.layout(boxWidth, boxHeight) {
                for (index in placeables.indices) {
                    placeChild(
                        it,
                        placeables[index]!!,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth,
                        boxHeight,
                        alignment
                    )
                }
            }
        }
    }


    /**
     * Equality and the hash use only alignment and propagateMinConstraints, so two policies with
     * the same settings compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        val that = other as BoxMeasurePolicy?
        if (this.alignment != that!!.alignment) return false
        return propagateMinConstraints == that.propagateMinConstraints
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")"
    }
}
