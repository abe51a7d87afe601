/*
 * Returns the destination's parent graph only when that graph starts at this destination,
 * otherwise null.
 */
package unnamed

import androidx.navigation.NavDestination

private object ParentDestinationMatcher : (NavDestination) -> NavDestination? {
    override fun invoke(destination: NavDestination): NavDestination? =
        destination.parent?.takeIf { it.startDestinationId == destination.id }
}
