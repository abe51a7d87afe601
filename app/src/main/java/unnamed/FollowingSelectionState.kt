package unnamed

/** The Following screen's selection as its banner shows it: nothing, n selected, n just removed. */
sealed class SelectionState {
    data object Cleared : SelectionState()
    data class Selected(val count: Int) : SelectionState()
    data class Deleted(val count: Int, val isDismissing: Boolean = false) : SelectionState()
}

/**
 * The Following screen's mode: Initial until the items have come, then Enabled while editing,
 * else Empty or Content by the items (Disabled is the edit flag when off).
 */
enum class EmptyState3 { Initial, Enabled, Disabled, Empty, Content }
