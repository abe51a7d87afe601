/*
 * Receives Dismissible3 events; onClear does nothing unless it is overridden.
 */
package unnamed

interface EventListener2 : ModifierNodeProvider {
    fun onEvent(event: Dismissible3)
    fun onClear() {}
}
