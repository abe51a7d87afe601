/*
 * Hides the login activity's loading view when invoked. The binding must already be set, or the
 * non-null assertion throws.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.login.LoginActivity

internal class HideLoadingAction(val activity: LoginActivity) :
    Function1<Unit, Unit> {
    override fun invoke(it: Unit) = with(activity.binding!!) {
        loadingView.visibility = View.GONE
    }
}
