/*
 * Shows the profile content's progress view and throws if the activity's binding is still null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileProgressShower(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(activity.binding!!) { profileContent.progressView.visibility = View.VISIBLE }
    }
}
