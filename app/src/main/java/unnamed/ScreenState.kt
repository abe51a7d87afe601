/*
 * Loading and Failed are singletons, while each Empty is a separate instance compared by identity.
 */
package unnamed

sealed class ScreenState {
    object Loading : ScreenState() {
    }
    class Empty : ScreenState() {
    }
    object Failed : ScreenState() {
    }
}
