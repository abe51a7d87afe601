package unnamed

import androidx.compose.ui.focus.FocusTargetNode

/**
 * Runs the focus search in [direction]; a failed search yields null when the check reports it as valid.
 */
class FocusSearchLambda(
    private val direction: Int,
    private val node: FocusTargetNode,
    private val focusManager: Rect2,
    private val predicate: (FocusTargetNode) -> Boolean
) : (Lookup.Check) -> Boolean? {
    /**
     * Only a false result can become null, and only when the check is valid. A true result passes
     * through unchanged.
     */
    override fun invoke(check: Lookup.Check): Boolean? = FocusTargetSearch.search(this@FocusSearchLambda.direction, this@FocusSearchLambda.node, this@FocusSearchLambda.focusManager, this@FocusSearchLambda.predicate)
        .let { if (!it && check.isValid()) null else it }
}
