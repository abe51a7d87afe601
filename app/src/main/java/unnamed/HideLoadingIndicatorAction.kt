/*
 * Hides the profile loading indicator with GONE, so it also frees its layout space; this throws if
 * the binding is null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class HideLoadingIndicatorAction(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.binding!!.landazoCoreProfileCollapsingToolbarContent.loadingIndicator.visibility = View.GONE
    }
}
