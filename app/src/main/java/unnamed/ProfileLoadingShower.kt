/*
 * Shows the profile screen's loading view; the binding must be set, or the !! throws.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileLoadingShower(
    private val activity: ProfileActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.binding!!.loadingView.visibility = View.VISIBLE
    }
}
