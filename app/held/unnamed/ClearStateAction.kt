/*
 * Closes the presenter first, then sets the owning context menu's state to Closed.
 */
package unnamed

class ClearStateAction(
    private val owner: ContextMenuState,
    private val presenter: Presenter,
) : () -> Unit {
    override fun invoke() {
        presenter.close()
        owner.state.value = ContextMenuState.Status2.Closed
    }
}
