/*
 * Base for layout layers that build measure results, report alignment lines and track which
 * snapshot keys are read while drawing. performDraw runs the layer's draw lambda under the owner's
 * snapshot observer, with NodeDrawer as the callback. It compares the keys in invalidatedSet and
 * readSet around that call. Keys missing from readSet afterwards are handed to the layer from
 * getWrappedBy, whose invalidateSnapshotRead walks further up the chain.
 */
package unnamed

abstract class LayoutWrapper : Placeable(), LayoutMeasureScope, BooleanValueListener {
    var isPositioned = false
    var isReleased = false
    var readSet: MutableScatterSet<ReadKey>? = null
    var isAttached = false

    abstract fun getLayoutModifier(): LayoutModifier

    abstract fun isAttachedToNode(): Boolean

    abstract fun getMeasureResult(): MeasureResult

    abstract fun getWrappedBy(): LayoutWrapper?

    abstract fun getMeasuredSize(): Long

    abstract fun onLayoutChanged()
    abstract override fun getLayoutNode(): NodeFactory

    abstract fun calculateAlignmentLine(value: AlignmentLine): Int

    val delegate = DensityDelegate(this)

    var invalidatedSet: MutableScatterSet<ReadKey>? = null

    abstract fun getWrapped(): LayoutWrapper?

    final override fun createMeasureResult(
        width: Int,
        height: Int,
        alignmentLines: Map<*, *>,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Clearing the low 24 bits leaves only bits that a negative or oversized value sets:
        // 16777216 and -1 both fail, while 16777215 passes.
        if ((width and 0x00ffffff.inv()) != 0 || (height and 0x00ffffff.inv()) != 0) {
            Preconditions.fail("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
        }
        return MeasureResultImpl(width, height, alignmentLines, placementBlock, this)
    }

    final override fun readIntFrom(value: AlignmentLine): Int {
        if (!isAttachedToNode()) {
            // Int.MIN_VALUE stands for no alignment line, both while the layer is detached and
            // when calculateAlignmentLine finds none.
            return Int.MIN_VALUE
        }
        val line = calculateAlignmentLine(value)
        if (line == Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        // The line is shifted by the low 32 bits of the packed position.
        return line + (position and 0xffffffffL).toInt()
    }

    fun invalidateSnapshotRead(keyToInvalidate: ReadKey) {
        // Stops at the first layer whose invalidatedSet already holds the key, or when
        // getWrappedBy returns null at the top of the chain.
        var layer: LayoutWrapper? = this
        do {
            layer = if (layer == null) {
                break
            } else {
                val keys = layer.invalidatedSet
                if (keys != null && keys.contains(keyToInvalidate)) {
                    return
                } else {
                    layer.getWrappedBy()
                }
            }
        } while (true)
    }

    final override fun onValueChanged(value: Boolean) {
        isAttached = value
    }

    override fun isValidLayer(): Boolean {
        return false
    }

    fun performDraw(canvas: PlacementResult) {
        // Nothing is recorded when the layer is released or has no draw lambda, and both sets then
        // keep their contents.
        if (isReleased) return
        if (canvas.layer.getLambda() != null) {
            val readSet =
                readSet ?: MutableScatterSet<ReadKey>().also {
                    readSet = it
                }
            val invalidatedSet = invalidatedSet ?: MutableScatterSet<ReadKey>().also {
                invalidatedSet = it
            }
            // Keys read in the previous pass move to readSet; keys read for the first time are passed up.
            readSet.addAll(invalidatedSet)
            invalidatedSet.clear()

            getLayoutNode().owner?.snapshotObserver?.observeReads(canvas, drawObserver) {
                canvas.layer.getLambda()?.invoke(DensityWrapper(this))
            }
            invalidatedSet.forEach { obj ->
                if (!readSet.contains(obj)) {
                    getWrappedBy()?.invalidateSnapshotRead(obj)
                }
            }
            // readSet is emptied but kept, so the next draw reuses both sets rather than
            // allocating new ones.
            readSet.clear()
        }
    }

    companion object {
        @JvmField
        val drawObserver: NodeDrawer = NodeDrawer

        @JvmStatic
        fun invalidateParentLayer(layer: NodeLayer) {
            val parentLayoutNode = layer.parent?.layoutNode
            // When the parent layer belongs to a different node, this node's own alignment lines
            // are marked changed; within one node, the parent's alignment-lines owner is notified
            // instead.
            if (parentLayoutNode != layer.layoutNode) {
                layer.layoutNode.layoutDelegate.measurePassDelegate.alignmentLines.onAlignmentsChanged()
            } else {
                val owner = layer.layoutNode.layoutDelegate.measurePassDelegate.parentAlignmentLinesOwner()
                (owner as LayoutDelegate.MeasurePassDelegate?)?.alignmentLines?.onAlignmentsChanged()
            }
        }
    }
}

object NodeDrawer : (PlacementResult) -> Unit {
    override fun invoke(node: PlacementResult) {
        if (node.isDrawable()) {
            node.layoutNode.performDraw(node)
        }
    }

}
