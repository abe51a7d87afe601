/*
 * Applies loaded config to the login screen by copying the terms and privacy URLs from the mobile
 * SDK section into the activity's view model.
 */
package unnamed

import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.login.LoginActivity

class LoginConfigCallback(
    private val activity: LoginActivity,
) : (Config) -> Unit {

    override fun invoke(config: Config) {
        val presenter = activity.viewModel
        val mobileSdk = config.mobileSdk

        // When there is no mobileSdk section, the URLs already set stay unchanged.
        if (mobileSdk != null) {
            presenter.termsUrl = mobileSdk.openWebTermsUrl
            presenter.privacyUrl = mobileSdk.openWebPrivacyUrl
        }
    }
}
