/*
 * Runs a caller's block inside the beyond-bounds layouter that a focus target node reads from its
 * modifier local, after mapping the focus direction code. First it walks up from the node, one
 * layout node at a time, until it reaches the first enclosing FocusTargetNode. If that ancestor
 * reads the same modifier-local value as the node, the call returns null without laying out. It
 * also returns null when the node has no layouter.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

object BeyondBoundsFocusFinder {
    @JvmStatic
    fun <T> layoutBeyondBounds(
        node: FocusTargetNode,
        focusDirection: Int,
        block: (BeyondBoundsLayouter.Scope) -> T
    ): T? {
        val self = node.a_4
        // Fails with IllegalStateException unless self.v holds, before any walking starts.
        check(self.v) { "visitAncestors called on an unattached node" }

        // Walk up the ancestors to find the nearest focus target (kind mask 0x400)
        var current: Modifier.Node? = self.e_3
        var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
        var found: Modifier.Node? = null
        search@ while (layoutNode != null) {
            // When the 0x400 bit is clear in the head's d, this layout node's chain is skipped and
            // the walk moves straight to the parent.
            if ((layoutNode.nodes.head.d and 0x400) != 0) {
                while (current != null) {
                    if ((current.c and 0x400) != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: NodeVector<Modifier.Node>? = null
                        while (candidate != null) {
                            if (candidate is FocusTargetNode) {
                                found = candidate
                                break@search
                            }
                            // Inside a delegating node, the delegate chain (linked through f_3) is
                            // scanned for children with the bit. A single match is descended into
                            // directly. With two or more matches, every match goes on the stack:
                            // matches A, B, C push A, B, C, and C is popped first.
                            if ((candidate.c and 0x400) != 0 && candidate is DelegatingNodeBase) {
                                var child = candidate.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.c and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.f_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // No match, a node that isn't delegating, or several matches: continue
                            // with the node popOrNull gives from the stack, which ends this
                            // candidate search when it yields null.
                            candidate = NodeUtils.popOrNull(stack)
                        }
                    }
                    current = current.e_3
                }
            }
            // Moves to the parent layout node and restarts from the tail of its chain. Past the
            // root, the loop ends with found still null.
            layoutNode = layoutNode.parentNode()
            current = layoutNode?.nodes?.tail
        }

        val ancestor = found as FocusTargetNode?
        if (ancestor != null) {
            val local = BeyondBoundsLocals.modifierLocal
            if (ancestor.a(local) == node.a(local)) {
                return null
            }
        }
        val layout = node.a(BeyondBoundsLocals.modifierLocal) as BeyondBoundsLayouter? ?: return null

        // Map the focus direction to the layout direction
        val layoutDirection = when {
            // Codes 3 through 6 pass through unchanged, while 1 and 2 are swapped (1 gives 2, 2
            // gives 1). Any other code throws IllegalStateException via error.
            FocusDirectionCodes.equalsCode(focusDirection, 5) -> 5
            FocusDirectionCodes.equalsCode(focusDirection, 6) -> 6
            FocusDirectionCodes.equalsCode(focusDirection, 3) -> 3
            FocusDirectionCodes.equalsCode(focusDirection, 4) -> 4
            FocusDirectionCodes.equalsCode(focusDirection, 1) -> 2
            FocusDirectionCodes.equalsCode(focusDirection, 2) -> 1
            else -> error("Unsupported direction for beyond bounds layout")
        }
        // The layouter's result is cast unchecked to T?.
        return layout.layout(block, layoutDirection) as T?
    }
}
