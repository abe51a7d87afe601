/*
 * Runs over drop-target nodes when a drag session starts, asks each attached node's factory for a
 * target, and registers the nodes that return one.
 */
package unnamed

class DragAndDropTargetHandler(val target: DragEventHolder, val node: DropTargetNode, val handled: DirtyFlag) : LambdaImpl(1), (DropTargetNode) -> TraversalResult {
    override fun invoke(descendant: DropTargetNode): TraversalResult {
        // Detached nodes are skipped together with their whole subtree.
        if (!descendant.isAttached) return TraversalResult.SkipSubtreeAndContinueTraversal
        if (descendant.activeChild != null) {
            PreconditionErrors.throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        val dropTarget = descendant.nodeFactory.invoke(target).also { descendant.activeChild = it }
        if (dropTarget != null) {
            DelegatableNodeUtils.requireOwner(node).getDragAndDropManager().registerTarget(descendant)
        }
        // Once any node accepts, the shared flag stays true.
        handled.value = handled.value || dropTarget != null
        return TraversalResult.ContinueTraversal
    }
}
