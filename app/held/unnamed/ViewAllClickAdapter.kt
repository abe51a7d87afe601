/*
 * Click handler: it switches the receiver to the key events tab, then tracks the view-all click.
 */
package unnamed

private class ViewAllClickAdapter(
    private val receiver: KeyEventsCallbacks
) : () -> Unit {

    override fun invoke() {
        receiver.onTabSelected(PageType.KeyEvents)
        receiver.analytics.trackViewAllClick(id = receiver.id, destination = TabEvent.KeyEvents)
    }
}
