/*
 * Sets navigation options that pop back to the graph's start destination while saving the popped
 * state, restore saved state for the target, and avoid a second copy of a destination already on
 * top. findStartDestination follows nested graphs down to their start, and it is looked up again
 * on each invocation.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class NavigateOptionsBuilder(private val navController: NavController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.run {
            launchSingleTop = true
            restoreState = true
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        }
    }
}
