/*
 * Batches key-based invalidation requests for modifier nodes and handles them in one callback
 * after layout. Each queue call arms that callback through scheduleFlush, and invalidatePending
 * stops a second one from being armed for the same batch. The flush walks each queued node's
 * subtree with visitSubtreeIf and gathers matching DelegatedNode instances into one set. It then
 * clears the queues and invalidates each gathered node once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier

class DirtyNodeTracker(val owner: LayoutOwner) {
    /**
     * True while an after-layout callback is armed, so later queue calls in the same batch add no
     * further callback.
     */
    var invalidatePending = false
    /**
     * Parallel with pendingRequests: entry i of one belongs to entry i of the other, so both are
     * added and cleared together.
     */
    val pendingLayoutNodes = MutableVector<DelegatedNode>(arrayOfNulls(16))
    val pendingRequests = MutableVector<SupplierHolder<*>>(arrayOfNulls(16))
    /**
     * Parallel with pendingKeys; the flush reads pendingKeys by each entry's index here.
     */
    val pendingNodes: MutableVector<NodeFactory> = MutableVector(arrayOfNulls<NodeFactory>(16))
    val pendingKeys = MutableVector<SupplierHolder<*>>(arrayOfNulls(16))

    /**
     * Adds a [node] and its [request] to be handled on the next flush.
     */
    fun queueNode(node: DelegatedNode, request: DeferredValue2) {
        pendingLayoutNodes.add(node)
        pendingRequests.add(request)
        scheduleFlush()
    }

    fun queueNodeDelayed(node: DelegatedNode, request: DeferredValue2) {
        pendingLayoutNodes.add(node)
        pendingRequests.add(request)
        scheduleFlush()
    }

    fun scheduleFlush() {
        if (!invalidatePending) {
            invalidatePending = true
            owner.runAfterLayout {
                // Cleared before the work, so a queue call made while nodes invalidate arms a
                // fresh callback instead of being lost.
                invalidatePending = false
                val nodesSet = hashSetOf<DelegatedNode>()

                val invalidatedNodes = pendingNodes
                invalidatedNodes.forEachIndexed { index, node ->
                    val pendingKey = pendingKeys[index]
                    val head = node.node.head
                    // Unattached heads are skipped because visitSubtreeIf would fail its
                    // attachment check on them.
                    if (head.isAttached) visitSubtreeIf(head, pendingKey, nodesSet)
                }
                invalidatedNodes.clear()
                pendingKeys.clear()

                val pendingLayoutNodes = pendingLayoutNodes
                pendingLayoutNodes.forEachIndexed { index, layoutNode ->
                    val pendingKey = pendingRequests[index]
                    if (layoutNode.isAttached) visitSubtreeIf(layoutNode, pendingKey, nodesSet)
                }
                pendingLayoutNodes.clear()
                pendingRequests.clear()

                // Invalidation waits until both passes finish, and the set means a node matched by
                // several keys is invalidated once.
                nodesSet.forEach { it.invalidate() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun visitSubtreeIf(
            node: Modifier.Node,
            key: SupplierHolder<*>,
            set: HashSet<DelegatedNode>
        ) {
            val root = node.node
            // Precondition: the node must be attached, otherwise this throws
            // IllegalStateException.
            check(root.isAttached) { "visitSubtreeIf called on an unattached node" }
            val branches = MutableVector<Modifier.Node>(arrayOfNulls(16))
            val child = root.child
            if (child == null) {
                branches.pushTo(root)
            } else {
                branches.add(child)
            }
            // Depth-first over a stack: each branch is taken from the end of the vector, scanned,
            // then handed to pushTo unless a key match ends it early.
            visit@ while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1)
                // Branches whose aggregate kind set lacks bit 0x20 are not scanned, but they still
                // reach pushTo below.
                if ((branch.aggregateChildKindSet and 0x20) != 0) {
                    var current: Modifier.Node? = branch
                    while (current != null) {
                        if ((current.kindSet and 0x20) != 0) {
                            var pointerInputNodes: MutableVector<Modifier.Node>? = null
                            var next: Modifier.Node? = current

                            // Walks from current, stepping into containers that hold bit 0x20
                            // delegates and taking further nodes from pointerInputNodes via
                            // popFrom.
                            node@ while (next != null) {
                                if (next is ObserverModifierNode) {
                                    if (next is DelegatedNode) {
                                        val delegate = next.delegate
                                        // A node is collected only if its delegate is a
                                        // DragEventListener and its keys contain this key.
                                        if (delegate is DragEventListener && next.keys.contains(key)) {
                                            set.add(next)
                                        }
                                    }
                                    // A node that matches the key stops the walk into this branch
                                    if (next.getKeyMatcher().matches(key)) continue@visit
                                } else if ((next.kindSet and 0x20) != 0 &&
                                    next is NodeContainer
                                ) {
                                    // Counts bit 0x20 delegates along the child chain from
                                    // firstChild. With delegates A (bit set), B (not set) and C
                                    // (bit set), A first becomes next; at C, A and C both go into
                                    // pointerInputNodes and next becomes null.
                                    var count = 0
                                    var delegate = next.firstChild
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x20) != 0) {
                                            count++
                                            if (count == 1) {
                                                next = delegate
                                            } else {
                                                if (pointerInputNodes == null) {
                                                    pointerInputNodes =
                                                        MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (next != null) {
                                                    pointerInputNodes.add(next)
                                                    next = null
                                                }
                                                pointerInputNodes.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single matching delegate is handled directly by restarting
                                    // the loop on it, without the vector.
                                    if (count == 1) {
                                        continue@node
                                    }
                                }
                                next = pointerInputNodes.popFrom()
                            }
                        }
                        current = current.child
                    }
                }

                branches.pushTo(branch)
            }
        }
    }
}
