/*
 * Declares the listener shape: a flow state plus item-change and clear callbacks.
 */
package unnamed

abstract class ActionListener {
    abstract val state: FollowedMatchesFlow
    abstract fun onItemsChanged(items: List<*>): Unit?
    abstract fun onClear(value: FollowAction): Unit?
}
