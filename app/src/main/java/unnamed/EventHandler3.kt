/*
 * Internal callback contract that receives each SelectionState through onEvent.
 */
package unnamed

internal interface EventHandler3 {
    fun onEvent(event: SelectionState)
}
