/*
 * Hides the profile screen's loading view; the !! throws if the activity's binding is null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class HideLoaderAction(
    private val activity: ProfileActivity,
    ) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.binding!!.loadingView.visibility = View.GONE
    }
}
