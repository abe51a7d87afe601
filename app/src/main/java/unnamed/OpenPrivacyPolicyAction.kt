/*
 * Function object that passes a privacy policy URL to openUrl, together with the LoginActivity it
 * holds.
 */
package unnamed

import landaZo.core.presentation.flow.login.LoginActivity

internal class OpenPrivacyPolicyAction(private val activity: LoginActivity) : (String) -> Unit {

    override fun invoke(privacyPolicyUrl: String) {
        openUrl(activity, privacyPolicyUrl)
    }
}
