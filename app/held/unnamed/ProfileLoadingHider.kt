/*
 * Hides the profile activity's loading indicator whenever it is invoked.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileLoadingHider(
    val activity: ProfileActivity
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Throws if the activity's binding is null.
        with(activity.binding!!) {
            loadingLayout.loadingIndicator.visibility = View.GONE
        }
    }
}
