/*
 * On a click, the view model's privacy URL, if not null, is passed to privacyPolicyClick's
 * setValue; the clicked view is ignored.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.login.LoginActivity

class LoginActivityClickHandler(
    val activity: LoginActivity
) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with(activity.viewModel) {
            privacyUrl?.let(privacyPolicyClick::setValue)
        }
    }
}
