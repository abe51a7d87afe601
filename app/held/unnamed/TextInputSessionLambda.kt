/*
 * Opens a text input session for a scope, bound to the owning view and that view's text input
 * service.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class TextInputSessionLambda(val owner: AndroidComposeView) : lambda(1), Function1<InputSessionScope, ComposeTextInputSession> {
    override operator fun invoke(scope: InputSessionScope) = ComposeTextInputSession(owner, owner.textInputService, scope)
}
