/*
 * Opens the session's privacy URL through the view model's analytics object.
 */
package unnamed

class NavigateToPrivacyAction(
    private val receiver: EmailLoginViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.analytics.openUrl(receiver.session.privacyUrl())
    }
}
