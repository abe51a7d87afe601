/*
 * Callback that hides the profile screen's progress view; it throws if the activity's binding is
 * null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class HideViewAction(private val activity: ProfileActivity) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.binding!!.layoutContent.progressView.visibility = View.GONE
    }

}
