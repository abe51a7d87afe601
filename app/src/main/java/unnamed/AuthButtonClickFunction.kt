/*
 * Click callback that forwards the chosen AuthMethod to the view model's onProvider.
 */
package unnamed

class AuthButtonClickFunction(
    private val receiver: AuthenticationLandingViewModel
) : Function1<AuthMethod, Unit> {
    override fun invoke(authMethod: AuthMethod) {
        receiver.onProvider(authMethod)
    }
}
