/*
 * Passes the item and its selected flag on to the given suspending callback.
 */
package unnamed

internal suspend fun bottomNavSelectionLambda(
    onSelected: suspend (NavItem, Boolean) -> Unit,
    item: NavItem,
    selected: Boolean
): Unit = onSelected(item, selected)
