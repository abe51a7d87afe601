/*
 * Shows the given error message as a long toast using the login activity's base context.
 */
package unnamed

import android.widget.Toast
import landaZo.core.presentation.flow.login.LoginActivity

class ShowLoginErrorToast(val activity: LoginActivity) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        Toast.makeText(activity.baseContext, errorMessage, Toast.LENGTH_LONG).show()
    }
}
