package unnamed

/**
 * Exposes only the state it was built with, which is never reassigned.
 */
class StateHolder9(private val state: ScopeState) : ScopeOwner {
    fun getState(): ScopeState {
        return state
    }
}
