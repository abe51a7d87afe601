package unnamed

/**
 * Holds a mutable [StateHandle] that starts out empty.
 */
class StateHolder6<I> {
    /**
     * Stays null until a handle is assigned, so readers must handle null.
     */
    var state : StateHandle<I>? = null
}
