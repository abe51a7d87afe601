/*
 * Routes drag-and-drop events through a modifier node. onUpdate hit-tests the drag position to
 * choose one interested descendant as currentTarget, and the other callbacks forward to that
 * target or to activeChild. These two fields are shared state: onCancel and onDetach clear them
 * here, and onClose clears them in attached descendants, so a target exists only after an onUpdate
 * has found one.
 */
package unnamed

import androidx.compose.ui.Modifier

private class DropTargetNode(
    private val nodeFactory: (DragEventHolder) -> NodeLifecycleListener?
) : Modifier.Node(), TraversalNode, ListSourceContract {
    /**
     * Descendant drop target that contained the drag position on the last update.
     */
    private var currentTarget: ListSourceContract? = null

    /**
     * Target that drag events are also forwarded to.
     */
    private var activeChild: NodeLifecycleListener? = null

    override val traversalKey: Any = DirectiveEvaluator

    /**
     * Drops both references, so the next onUpdate runs the hit test again from scratch.
     */
    override fun onDetach() {
        activeChild = null
        currentTarget = null
    }

    /**
     * Prefers activeChild. currentTarget gets onOpen only when activeChild is null, and nothing
     * happens when both are null.
     */
    override fun onOpen(event: DragEventHolder) {
        (activeChild ?: currentTarget)?.onOpen(event)
    }

    override fun onClose(event: DragEventHolder) {
        // Ends the session across the subtree: each attached descendant closes its activeChild and
        // forgets both targets, and a detached descendant's whole subtree is skipped.
        LayoutHitTest.traverseDescendants(this) { descendant ->
            if (descendant.node.isAttached) {
                descendant.activeChild?.onClose(event)
                descendant.activeChild = null
                descendant.currentTarget = null
                TraversalResult.ContinueTraversal
            } else {
                TraversalResult.SkipSubtreeAndContinueTraversal
            }
        }
    }

    /**
     * Both fields receive onCancel, but only currentTarget is cleared, so activeChild still gets
     * later events.
     */
    override fun onCancel(event: DragEventHolder) {
        activeChild?.onCancel(event)
        currentTarget?.onCancel(event)
        currentTarget = null
    }

    override fun onUpdate(event: DragEventHolder) {
        val prev = currentTarget
        // Keeps the previous target while it still contains the position, so there is no subtree
        // search on each move.
        val target = if (prev != null && LayoutHitTest.containsPosition(
                prev, DragEventMapper.positionInRoot(event)
            )
        ) {
            prev
        } else if (node.isAttached) {
            var next: ListSourceContract? = null
            // Pick the first interested descendant that contains the drag position
            ResponseBodyToLongConverter.visitSubtreeIf(this) { child ->
                if (DelegatableNodeUtils.requireOwner(this).dragAndDropManager.isInterestedNode(
                        child
                    ) && LayoutHitTest.containsPosition(child, DragEventMapper.positionInRoot(event))
                ) {
                    next = child
                    TraversalResult.CancelTraversal
                } else {
                    TraversalResult.ContinueTraversal
                }
            }
            next
        } else null

        // Entering: with prev null and a new target A, A is passed to invalidateWith and
        // activeChild is cancelled.
        if (target != null && prev == null) {
            LayoutHitTest.invalidateWith(target, event)
            activeChild?.onCancel(event)
        } else if (target == null && prev != null) {
            activeChild?.let { LayoutHitTest.invalidateWith(it, event) }
            prev.onCancel(event)
        } else if (target != prev) {
            if (target != null) LayoutHitTest.invalidateWith(target, event)
            prev?.onCancel(event)
        } else if (target != null) {
            target.onUpdate(event)
        } else {
            activeChild?.onUpdate(event)
        }
        // Stored last, so the next onUpdate compares against this event's result.
        currentTarget = target
    }

    override fun onFinish(event: DragEventHolder) {
        (activeChild ?: currentTarget)?.onFinish(event)
    }

    /**
     * currentTarget decides when it is set; otherwise activeChild decides, and the result is false
     * when neither exists.
     */
    override fun onHandle(event: DragEventHolder): Boolean = if (currentTarget == null) {
        activeChild?.onHandle(event) ?: false
    } else {
        currentTarget!!.onHandle(event)
    }
}
