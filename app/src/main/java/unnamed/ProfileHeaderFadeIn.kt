/*
 * On each signal, fades the profile header container visible and the toolbar title invisible.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileHeaderFadeIn(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Throws if the activity binding is null at the time of the call.
        activity.binding!!.landazoCoreProfileCollapsingToolbarContent.landazoCoreHeaderContainer.fadeAnimate(50L, View.VISIBLE)
        activity.binding!!.toolbarTitle.fadeAnimate(80L, View.INVISIBLE)
    }
}
