/*
 * Stacks all children at the origin and sizes the layout to the widest and tallest child,
 * measuring each child with the incoming constraints. A measure pass may also publish the packed
 * size into sizeState: lookahead passes always do, and regular passes do so only until a lookahead
 * pass has been seen. Intrinsic queries return the largest child value, or 0 when there are no
 * children.
 */
package unnamed

class MaxSizeMeasurePolicy(val sizeState: StateHolder5) : MeasurePolicyBase {
    /**
     * Set by the first lookahead measure and never reset, so from then on regular passes leave
     * sizeState unchanged.
     */
    var lookAheadDone = false

    override fun measure(measureScope: LayoutMeasureScope, measurables: List<MeasurableItem>, constraints: Long): LayoutResult {
        val placeables = ArrayList<MeasuredPlaceable>(measurables.size)
        var i = 0
        val size = measurables.size
        while (i < size) {
            val placeable = measurables[i].measure(constraints)
            placeables.add(placeable)
            i++
        }
        // Width and height can come from different children. Sizes 100x40 and 60x80 give 100x80,
        // and no children give 0x0.
        val maxWidth = placeables.maxOfOrNull { it.width } ?: 0
        val maxHeight = placeables.maxOfOrNull { it.height } ?: 0
        if (measureScope.isLookingAhead()) {
            lookAheadDone = true
            val state = sizeState.state
            val packedSize = ParcelWriter2.pack(maxWidth, maxHeight)
            state.value = SlideScope(packedSize)
        } else if (!this.lookAheadDone) {
            val state = sizeState.state
            val packedSize = ParcelWriter2.pack(maxWidth, maxHeight)
            state.value = SlideScope(packedSize)
        }
        return LayoutMeasureScope.layout(measureScope, maxWidth, maxHeight) { placementScope: MeasuredPlaceable.PlacementScope ->
            placeables.forEach {
                MeasuredPlaceable.PlacementScope.place(placementScope, it, 0, 0)
            }
        }
    }

    /**
     * Each intrinsic query casts every item to SizeConverter and takes the largest result for i.
     * An item of any other type throws ClassCastException.
     */
    override fun minIntrinsicHeight(scope: IntrinsicScope, list: List<*>, i: Int): Int {
        return list.maxOfOrNull { (it as SizeConverter).toDp(i) } ?: 0
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<*>, i: Int): Int {
        return list.maxOfOrNull { (it as SizeConverter).toSp(i) } ?: 0
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<*>, i: Int): Int {
        return list.maxOfOrNull { (it as SizeConverter).scale(i) } ?: 0
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, list: List<*>, i: Int): Int {
        return list.maxOfOrNull { (it as SizeConverter).minWidth(i) } ?: 0
    }
}
