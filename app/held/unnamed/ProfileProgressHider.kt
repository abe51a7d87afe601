/*
 * Hides the profile's progress view when called and ignores its argument; a null activity binding
 * throws.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileProgressHider(
    private val activity: ProfileActivity
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.binding!!.profileContent.run {
            progressView.visibility = View.GONE
        }
    }
}
