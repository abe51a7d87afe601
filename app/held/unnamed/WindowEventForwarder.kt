package unnamed

/** Draw node which forwards drawing of the received scope to [presenter]. */
private class WindowEventForwarder(
    private val presenter: ActionHandler4
) : DrawModifierNode {

    /**
     * Runs presenter's draw extension with the received scope as its receiver.
     */
    override fun Dismissible3.draw() = with(presenter) { this@draw.draw() }
}
