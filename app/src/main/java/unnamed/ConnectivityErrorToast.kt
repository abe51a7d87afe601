/*
 * Shows a long toast with the connectivity error message on the given activity each time it is
 * invoked.
 */
package unnamed

import android.widget.Toast
import landaZo.core.R

class ConnectivityErrorToast(val context: BaseConversationActivity<BaseViewModel>) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        Toast.makeText(context, R.string.landazo_core_error_connectivity, Toast.LENGTH_LONG).show()
    }

}
