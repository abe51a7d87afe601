/*
 * When newValue differs from the current state value, dispatches it as an Action to listeners,
 * then invalidates any invalidatable.
 */
package unnamed

class UpdateStateAction(
    private val newValue: StateValue,
    private val state: ObservableState<StateValue>
) : () -> Unit {
    override operator fun invoke() {
        if (newValue != state.value) {
            state.listeners.dispatch(Action(newValue))
            state.invalidatable?.invalidate()
        }
    }
}
