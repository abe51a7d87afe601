/*
 * Builds a predicate for one focus direction; a null answer counts as false.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

internal fun FocusedNodePredicate(focusDirection: Int): (FocusTargetNode) -> Boolean = { node: FocusTargetNode ->
    androidx.compose.ui.focus.g.h(node, focusDirection) ?: false
}
