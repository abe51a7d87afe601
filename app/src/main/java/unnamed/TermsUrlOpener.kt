/*
 * Passes each received terms URL, with the login activity, to openUrl.
 */
package unnamed

import landaZo.core.presentation.flow.login.LoginActivity

public class TermsUrlOpener(val activity: LoginActivity) : Function1<String, Unit> {
    override fun invoke(termsUrl: String) {
        openUrl(activity, termsUrl)
    }
}
