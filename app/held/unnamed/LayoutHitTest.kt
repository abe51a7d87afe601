/*
 * Helpers for layout nodes. `containsPosition` tests a packed position against a node's bounds in
 * root coordinates. `invalidateWith` forwards a drag event to two listener updates.
 * `traverseDescendants` runs an action on a root and, conditionally, its subtree.
 */
package unnamed

object LayoutHitTest {
    @JvmStatic
    fun containsPosition(
        nodeCoordinator: ListSourceContract,
        position: Long,
    ): Boolean {
        // Either detached node short-circuits to false before any size or offset is read.
        return nodeCoordinator.node().isAttached && run {
            val coordinator = NodeLookup.requireLayoutNode(nodeCoordinator).nodes.outerCoordinator
            coordinator.tailNode().isAttached && run {
                // Packed size: width in the high 32 bits, height in the low 32 bits
                val size = coordinator.measuredSize
                val localOffset = coordinator.localToRoot(0L)
                val left = PackedOffset.getX(localOffset)
                val top = PackedOffset.getY(localOffset)
                val right = (size shr 32).toInt() + left
                val bottom = (size and 0xffffffffL).toInt() + top
                val x = PackedOffset.getX(position)
                val y = PackedOffset.getY(position)
                // Edges are inclusive. With root offset (10, 20) and size 100×50, x may span
                // 10..110 and y 20..70.
                x >= left && x <= right && y >= top && y <= bottom
            }
        }
    }

    @JvmStatic
    fun invalidateWith(lifecycleListener: NodeLifecycleListener, dragEvent: DragEventHolder) {
        lifecycleListener.updateAnimation(dragEvent)
        lifecycleListener.updateAnimation2(dragEvent)
    }

    @JvmStatic
    fun traverseDescendants(
        rootNode: DragAndDropTarget,
        action: (DragAndDropTarget) -> TraversalResult?,
    ) {
        // The subtree is visited only when the root's result is ContinueTraversal. A null or any
        // other result stops at the root.
        if (action(rootNode) == TraversalResult.ContinueTraversal) {
            ResponseBodyToLongConverter.visitSubtreeIf(rootNode, action)
        }
    }
}
