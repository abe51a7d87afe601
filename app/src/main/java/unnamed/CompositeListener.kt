/*
 * Forwards each event to every held listener in array order; a listener that throws stops the
 * rest.
 */
package unnamed

internal class CompositeListener(val listeners: Array<EventHandler3>) : EventHandler3 {
    override fun onEvent(
        event: SelectionState
    ) {
        listeners.forEach { listener ->
            listener.onEvent(event)
        }
    }
}
