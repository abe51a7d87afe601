/*
 * A function object that opens each login URL it receives using the held LoginActivity.
 */
package unnamed

import landaZo.core.presentation.flow.login.LoginActivity

class LoginUrlHandler(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(loginUrl: String) {
        openUrl(activity, loginUrl)
    }
}
