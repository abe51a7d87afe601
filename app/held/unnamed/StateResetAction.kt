/*
 * Closes the context menu view model, then sets the shared state holder to Closed.
 */
package unnamed

internal class StateResetAction(
    private val stateHolder: ContextMenuState,
    private val viewModel: ContextMenuViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.close()
        stateHolder.state.value = ContextMenuState.Status2.Closed
    }
}
