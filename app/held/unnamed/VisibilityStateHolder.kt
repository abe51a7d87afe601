/*
 * Reports visibility from a state that starts false; its companion holds one class-wide counter
 * state.
 */
package unnamed

class VisibilityStateHolder : VisibilityProvider {
    val visibleState = mutableStateOf(false, StatePolicy)

    override fun isVisible(): Boolean = visibleState.value

    companion object {
        val sharedCounter = mutableStateOf(CounterValue(0), StatePolicy)
    }
}
