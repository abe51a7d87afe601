package unnamed

class ToggleStateListener(
    private val state: MutableValueHolder<Boolean>,
    private val listener: (Boolean) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any non-null Offset counts as true; other types throw ClassCastException.
        val newState = (p1 as Offset?) != null
        val oldState = state.getValue()
        
        // The listener fires only when the state changes.
        if (oldState != newState) {
            state.setValue(newState)
            listener.invoke(newState)
        }
    }
}
