/*
 * Callback for a selected DisqusThreadIdentifier, with or without a position.
 */
package unnamed

interface ActionCallback {
    fun onSelected(actionType: DisqusThreadIdentifier)
    fun onSelectedAt(actionType: DisqusThreadIdentifier, pos: Int)
}
