/*
 * Sets the star text's left drawable to one built by getTintedDrawable from the star icon and the
 * given resource id.
 */
package unnamed

import landaZo.core.R
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileStarIconUpdater(private val activity: ProfileActivity) : Function1<Int, Unit> {
    override fun invoke(resId: Int) {
        // binding must be non-null here, or the !! throws.
        activity.binding!!.landazoCoreProfileCollapsingToolbarContent.starText.setCompoundDrawablesWithIntrinsicBounds(
            getTintedDrawable(activity.baseContext, R.drawable.landazo_core_ic_star, resId),
            null,
            null,
            null
        )
    }
}
