/*
 * Sealed hierarchy with one case that carries a NavigationEvent2 payload.
 */
package landaZo.core.sample.ui.base

sealed class NavigationEvent {
    data class OnNavigationEvent(val navigation: NavigationEvent2) : NavigationEvent()
}
