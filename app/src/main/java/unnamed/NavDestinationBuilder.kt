/*
 * Collects settings for a navigation destination: a label, named arguments, deep links and actions
 * by id. When build asks the navigator for a fresh destination, it copies these onto it. Arguments
 * and actions are added in map iteration order and deep links in list order. A route is set only
 * when it is non-null.
 */
package unnamed

import androidx.navigation.NavAction
import androidx.navigation.NavArgument

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.annotation.Keep

open class NavDestinationBuilder<D : NavDestination> @Keep constructor(
    val navigator: Navigator<out D>,
    val id: Int
) {
     var label: CharSequence? = null
    val route: String? = null
    val arguments = mutableMapOf<String, NavArgument>()
    val deepLinks = mutableListOf<NavDeepLink>()
    val actions = mutableMapOf<Int, NavAction>()

    /**
     * Construct the NavDestination. Override this method to add any custom logic.
     */
    open fun build(): D = navigator.createDestination().also { destination ->
        destination.label = label
        // Every build call copies the collections onto a newly created destination, so repeated
        // builds each get the full set.
        arguments.forEach { (name, argument) ->
            destination.addArgument(name, argument)
        }
        deepLinks.forEach { deepLink ->
            destination.addDeepLink(deepLink)
        }
        actions.forEach { (actionId, action) ->
            destination.putAction(actionId, action)
        }
        route?.let { route ->
            destination.route = route
        }
        // An id of -1 keeps whatever id the destination received from createDestination.
        if (id != -1) {
            destination.id = id
        }
    }
}
