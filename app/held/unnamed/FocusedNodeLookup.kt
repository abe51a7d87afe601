/*
 * A reusable function value that passes a FocusTargetNode to one lookup call and returns its
 * untyped result.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

object FocusedNodeLookup : (FocusTargetNode) -> Any? {
    override fun invoke(node: FocusTargetNode): Any? {
        return androidx.compose.ui.focus.g.g(node)
    }
}
