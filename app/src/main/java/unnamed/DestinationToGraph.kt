/*
 * Returns the parent graph of a NavDestination only when that destination is the graph's start
 * destination, and null otherwise.
 */
package unnamed

import androidx.navigation.NavDestination

internal object DestinationToGraph : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        it as NavDestination
        val parent = it.parent

        return if (parent != null && parent.startDestinationId == it.id) parent else null
    }
}
