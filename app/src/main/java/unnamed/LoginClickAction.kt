/*
 * Navigates to the login route with the login shown, marked as not coming from an ad, in an
 * external context.
 */
package unnamed

/** Bound reference to TabsViewModel.onLoginClick. */
class LoginClickAction(private val receiver: TabsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigator.navigate(
            navigationAction = NavigationViewTypes.loginRoute(
                showLogin = true,
                isFromAd = false,
            ),
            externalContext = true,
        )
    }
}
