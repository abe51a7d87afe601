/*
 * Holds an event callback that must be assigned before it is read.
 */
package unnamed

internal class EventHolder{
    lateinit var onEvent: (Dismissible3) -> Unit
}
