package unnamed

import androidx.compose.ui.focus.FocusTargetNode

/**
 * Records pending focus states per node alongside queued actions. commitNodeUpdates writes each
 * recorded state onto its node and discards the actions without running them. flushPendingActions
 * discards the states and runs the actions.
 */
class FocusTransaction {
    val nodeUpdates: OpenHashMap<FocusTargetNode, FocusNodeState> = openHashMapOf()
    val pendingActions = GrowableArray<() -> Unit>(arrayOfNulls(16))
    var committing: Boolean = false

    fun flushPendingActions() {
        nodeUpdates.clear()
        committing = false
        with(pendingActions) {
            // Actions run in insertion order, after nodeUpdates and committing have already been
            // reset.
            forEach { action -> action.invoke() }
            clear()
        }
    }

    fun commitNodeUpdates() {
        // Each state is read from the transaction of the node's own owner, and a node absent there
        // throws IllegalStateException.
        nodeUpdates.forEachKey { node ->
            val newState: FocusNodeState = node.requireOwner().focusOwner.focusTransaction().nodeUpdates.get(node)
                ?: throwIllegalStateNow("committing a node that was not updated in the current transaction")
            node.committedFocusState = newState
        }
        nodeUpdates.clear()
        committing = false
        pendingActions.clear()
    }
}
