/*
 * Searches a node chain for a FocusTargetNode: first the head node and its delegates, then its
 * descendants depth-first, with a vector used as a stack. The first FocusTargetNode reached
 * decides the result. When its P1().a_4 is true, the answer comes from g.g; otherwise it comes
 * from FocusTargetSearch.enterChild with 7 and FocusEnterCallback.INSTANCE. Both phases expand
 * delegates the same way: a lone flagged delegate is followed directly, and several are pushed
 * onto a pending vector. The method returns false only when no FocusTargetNode is found.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

internal object FocusTargetFinder {
    fun hasFocusTarget(nodeChainOwner: NodeChainOwner): Boolean {
        var firstElement: Modifier.Node? = nodeChainOwner.head
        // Created lazily, only when a delegating node has two or more flagged delegates; it holds
        // nodes still to be examined.
        var visitedNodes: MutableVector<Modifier.Node>? = null

        // First look at the node itself and its delegates (0x400 is the focus target kind bit).
        while (firstElement != null) {
            if (firstElement is FocusTargetNode) {
                return if (firstElement.P1().a_4) {
                    androidx.compose.ui.focus.g.g(firstElement)
                } else {
                    FocusTargetSearch.enterChild(firstElement, 7, FocusEnterCallback.INSTANCE)
                }
            } else if ((firstElement.kindSet and 0x400) != 0 && firstElement is DelegatingNode) {
                // Counts the delegates that carry the 0x400 bit. The first is followed directly;
                // once a second appears, the first and every later one go onto visitedNodes.
                // Example: delegates A (flagged), B (not) and C (flagged) leave count 2,
                // visitedNodes holding A and C, and firstElement null.
                var count = 0
                var childNode = firstElement.delegate
                while (childNode != null) {
                    if ((childNode.kindSet and 0x400) != 0) {
                        count++
                        if (count == 1) {
                            firstElement = childNode
                        } else {
                            if (visitedNodes == null) visitedNodes = MutableVector(arrayOfNulls<Modifier.Node>(16))
                            if (firstElement != null) {
                                visitedNodes.add(firstElement)
                                firstElement = null
                            }
                            visitedNodes.add(childNode)
                        }
                    }
                    childNode = childNode.child
                }

                // A single flagged delegate is examined next without touching the vector; with
                // zero or several, the next node comes from pop.
                if (count == 1) continue
            }

            firstElement = DelegatableNodeUtils.pop(visitedNodes)
        }

        // Then walk the children, using the vector as a stack of branches.
        var node = nodeChainOwner.head

        // Precondition: the head must be attached, or this throws with the message shown.
        if (!node.isAttached) error("visitChildren called on an unattached node")
        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
        var child: Modifier.Node? = node.child

        if (child == null) {
            DelegatableNodeUtils.addChildren(branches, node)
        } else {
            branches.add(child)
        }

        while (branches.isNotEmpty()) {
            // Taking the last entry makes the walk last-in, first-out, so branches are explored
            // depth-first.
            val branch = branches.removeAt(branches.size - 1)

            // No focus target anywhere below this branch: only queue its children.
            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                DelegatableNodeUtils.addChildren(branches, branch)
                continue
            }

            var firstElement: Modifier.Node? = branch
            // Walks down the branch's child chain to the first node with the 0x400 bit, then
            // searches that node and its delegates the same way as the head.
            while (firstElement != null) {
                if ((firstElement.kindSet and 0x400) != 0) {
                    var visitedNodes: MutableVector<Modifier.Node>? = null
                    while (firstElement != null) {
                        if (firstElement is FocusTargetNode) {
                            return if (firstElement.P1().a_4) {
                                androidx.compose.ui.focus.g.g(firstElement)
                            } else {
                                FocusTargetSearch.enterChild(firstElement, 7, FocusEnterCallback.INSTANCE)
                            }
                        } else if ((firstElement.kindSet and 0x400) != 0 && firstElement is DelegatingNode) {
                            var count = 0
                            var childNode = firstElement.delegate
                            while (childNode != null) {
                                if ((childNode.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        firstElement = childNode
                                    } else {
                                        if (visitedNodes == null) visitedNodes = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                        if (firstElement != null) {
                                            visitedNodes.add(firstElement)
                                            firstElement = null
                                        }
                                        visitedNodes.add(childNode)
                                    }
                                }
                                childNode = childNode.child
                            }

                            if (count == 1) continue
                        }

                        firstElement = DelegatableNodeUtils.pop(visitedNodes)
                    }
                    // Ends this branch after that first flagged node, so later nodes on the same
                    // child chain are not examined.
                    break
                }
                firstElement = firstElement.child
            }
        }
        return false
    }
}
