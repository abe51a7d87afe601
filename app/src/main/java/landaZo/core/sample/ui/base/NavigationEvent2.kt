/*
 * Navigation commands: go to a destination, or go back, optionally to a given fragment class.
 */
package landaZo.core.sample.ui.base

import unnamed.CommentNavDestination

sealed class NavigationEvent2 {
    data class NavigateTo(val direction: CommentNavDestination) : NavigationEvent2()
    data class NavigateBack(val destination: Class<out BaseFragment<*, *>>? = null) :
        NavigationEvent2()
}
