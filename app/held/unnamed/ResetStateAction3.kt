/*
 * Closes the controller, then marks the context menu state Closed.
 */
package unnamed

class ResetStateAction3(
    private val state: ContextMenuState,
    private val controller: Controller
) : () -> Unit {

    override fun invoke() {
        controller.close()
        state.state.value = ContextMenuState.Status2.Closed
    }
}
