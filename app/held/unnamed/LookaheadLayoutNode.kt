/*
 * Keeps the lookahead measure result, position and alignment lines for one coordinator, taking
 * density, font scale, parent data and layout direction from outerWrapper. Parent and child
 * lookahead nodes are reached through outerWrapper's parent and child. applyMeasureResult must
 * store a result before measureResult is read, since an earlier read throws. placeAt then records
 * the position and, unless child placement is skipped, lays out the stored result.
 */
package unnamed

// Lookahead measure result, offset and alignment lines kept for a coordinator.
abstract class LookaheadLayoutNode(val outerWrapper: CoordinatorNode) : LayoutWrapper(), MeasurableNode {
    var lastAlignmentLines: LinkedHashMap<Any?, Any?>? = null
    var currentResult: MeasurableBox? = null
    var currentOffset: Long = 0L
    val lookaheadCoordinates = LookaheadCoordinates(this)
    val alignmentLinesCache: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    final override val measureResult: MeasurableBox
        get() = currentResult ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.")

    /**
     * True once applyMeasureResult has stored a non-null result.
     */
    final override val isAttachedToNode: Boolean
        get() = currentResult != null

    final override val layoutModifier: NodeCoordinates
        get() = lookaheadCoordinates

    final override val wrappedBy: LayoutWrapper?
        get() = outerWrapper.parent?.lookaheadNode()

    /**
     * Returns the stored position currentOffset, not a size; onLayoutChanged passes it back to
     * placeAt.
     */
    final override val measuredSize: Long
        get() = currentOffset

    final override val wrapped: LayoutWrapper?
        get() = outerWrapper.child?.lookaheadNode()

    final override val isValidLayer: Boolean
        get() = true

    final override val density: Float
        get() = outerWrapper.density

    final override val fontScale: Float
        get() = outerWrapper.fontScale

    final override val parentData: Any?
        get() = outerWrapper.parentData

    final override val layoutDirection: LayoutDirectionKind
        get() = outerWrapper.layoutNode.layoutDirection

    final override val layoutNode: LayoutNodeState
        get() = outerWrapper.layoutNode

    /**
     * Re-places at the current position with zero z-index and no layer, so the offset stays the
     * same and only the position state and child layout are refreshed.
     */
    final override fun onLayoutChanged() {
        placeAt(measuredSize, 0f, null)
    }

    final override fun placeAt(position: Long, zIndex: Float, layerScope: ((LayerSettings) -> Unit)?) {
        setMeasuredSize(position)
        if (skipChildPlacement) {
            return
        }
        layoutChildren()
    }

    fun getMeasuredWidthAndHeight(): Long = measuredDimensions
    fun getSize(): Long = SizePacking.pack(placedWidth, placedHeight)

    open fun layoutChildren() {
        measureResult.layout()
    }

    fun setMeasuredSize(newSize: Long) {
        // Only a real change of position notifies the lookahead delegate and invalidates the outer
        // wrapper; an equal position skips both.
        if (!OffsetMath.equal(currentOffset, newSize)) {
            currentOffset = newSize
            val outer = outerWrapper
            outer.layoutNode.stateDelegate.lookaheadDelegate?.notifyPositionChanged()
            LayoutWrapper.invalidate(outer)
        }
        // For a node that is not released, the position state is refreshed from measureResult,
        // which throws if no result has been stored yet.
        if (!isReleased) {
            val result = measureResult
            setPosition(LayerDrawState(result, this))
        }
    }

    // Sums the offsets up to [ancestor]; with [includeAncestor] set, nodes flagged as excluded add nothing.
    fun getOffsetFrom(ancestor: LookaheadLayoutNode, includeAncestor: Boolean): Long {
        var offset = 0L
        var current: LookaheadLayoutNode = this
        // Walks up the parent lookahead nodes until ancestor, whose own offset is not added; with
        // offsets A for this node and B for its parent, and ancestor as the grandparent, the
        // result is A plus B. The !! calls require ancestor to be on the parent chain.
        while (current != ancestor) {
            if (!current.excludedFromOffset || !includeAncestor) {
                offset = OffsetMath.plus(offset, current.currentOffset)
            }
            current = current.outerWrapper.parent!!.lookaheadNode()!!
        }
        return offset
    }

    companion object {
        // Stores a new measure result, updating the size and the copied alignment lines when they changed.
        @JvmStatic
        fun applyMeasureResult(node: LookaheadLayoutNode, result: MeasurableBox?) {
            // A null result sets the measured dimensions to 0.
            result?.let { node.updateMeasuredDimensions(SizePacking.pack(it.width, it.height)) }
                ?: run { node.updateMeasuredDimensions(0L) }
            // Alignment lines are compared only when a new, non-null result object arrives.
            if (node.currentResult != result && result != null) {
                val lines = node.lastAlignmentLines
                // Lines are copied when the old or new set is non-empty and the two differ; old
                // null and new empty skips the copy, while old {a} and new empty clears the map.
                if ((lines != null && !lines.isEmpty() || !result.alignmentLines().isEmpty()) &&
                    result.alignmentLines() != node.lastAlignmentLines
                ) {
                    // The owner's lookahead delegate must exist here; it is told the alignments
                    // changed before the map is refilled.
                    val lookahead = node.outerWrapper.layoutNode.stateDelegate.lookaheadDelegate
                    lookahead!!.alignmentLines.onAlignmentsChanged()
                    var map = node.lastAlignmentLines
                    if (map == null) {
                        map = LinkedHashMap()
                        node.lastAlignmentLines = map
                    }
                    map.clear()
                    map.putAll(result.alignmentLines())
                }
            }
            node.currentResult = result
        }
    }
}
