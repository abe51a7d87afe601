/*
 * Keeps a measure policy in a state holder and forwards every intrinsic width and height query to
 * it, using the owner's measure scope. The plain methods pass the owner's measurables and the
 * lookahead variants pass its lookahead measurables. Apart from that, each pair is identical.
 * Replacing the policy through setConstraints changes the answers of all later queries.
 */
package unnamed

// Holds the current measure policy and answers intrinsic size queries for the owner's children.
class MeasureHelper(val owner: LayoutNodeState, measurePolicy: IntrinsicMeasurePolicy) {
    /**
     * The getter and setter below both go through stateHolder.value, so they share this single
     * store.
     */
    val stateHolder = MutableStateStore.create(measurePolicy, StructuralEquality)

    fun getConstraints(): IntrinsicMeasurePolicy = stateHolder.value
    fun setConstraints(measurePolicy: IntrinsicMeasurePolicy) { stateHolder.value = measurePolicy }

    /**
     * Widths are asked for at a given height, and heights below are asked for at a given width.
     */
    fun minWidthAlt(height: Int): Int = getConstraints().minIntrinsicWidth(owner.layoutNode.measureScope, owner.measurables(), height)
    fun maxWidthAlt(height: Int): Int = getConstraints().maxIntrinsicWidth(owner.layoutNode.measureScope, owner.measurables(), height)
    fun lookaheadMinWidth(height: Int): Int = getConstraints().minIntrinsicWidth(owner.layoutNode.measureScope, owner.lookaheadMeasurables(), height)
    fun lookaheadMaxWidth(height: Int): Int = getConstraints().maxIntrinsicWidth(owner.layoutNode.measureScope, owner.lookaheadMeasurables(), height)
    fun minHeightAlt(width: Int): Int = getConstraints().minIntrinsicHeight(owner.layoutNode.measureScope, owner.measurables(), width)
    fun maxHeightAlt(width: Int): Int = getConstraints().maxIntrinsicHeight(owner.layoutNode.measureScope, owner.measurables(), width)
    fun lookaheadMinHeight(width: Int): Int = getConstraints().minIntrinsicHeight(owner.layoutNode.measureScope, owner.lookaheadMeasurables(), width)
    fun lookaheadMaxHeight(width: Int): Int = getConstraints().maxIntrinsicHeight(owner.layoutNode.measureScope, owner.lookaheadMeasurables(), width)
}
