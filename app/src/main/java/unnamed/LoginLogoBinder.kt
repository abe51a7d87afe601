/*
 * Applies a Logo to the login screen: its text and icon go into the binding, and the icon is
 * tinted with a theme color that falls back to landazo_core_g2.
 */
package unnamed

import landaZo.core.R
import landaZo.core.domain.model.Logo
import landaZo.core.presentation.flow.login.LoginActivity

class LoginLogoBinder(private val activity: LoginActivity) : (Logo) -> Unit {
    override fun invoke(logo: Logo) {
        // binding!! throws if the binding is null.
        activity.binding!!.poweredByView.text = logo.poweredByText
        activity.binding!!.logoView.setImageDrawable(logo.logoIcon)
        val color = activity.getThemeColor(
            R.attr.landazo_core_color_g2_g1,
            R.color.landazo_core_g2,
        )
        activity.binding!!.logoView.setColorFilter(color)
    }
}
