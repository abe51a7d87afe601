/*
 * Restyles the profile's follow button to the following state, using the given Int color for both
 * the text and the background tint.
 */
package unnamed

import landaZo.core.R
import landaZo.core.presentation.flow.profile.ProfileActivity

class FollowButtonUpdater(private val activity: ProfileActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(activity) {
            val followingText = applicationContext.getString(R.string.landazo_core_following)
            // Throws NullPointerException if the activity's binding is null.
            val binding = binding!!
            val button = binding.landazoCoreProfileCollapsingToolbarContent.landazoCoreButtonFollow
            button.text = followingText
            button.setTextColor(p1)
            // The tinted background drawable is loaded through baseContext, while the label comes
            // from applicationContext.
            val followButtonBackground = getTintedDrawable(
                baseContext,
                R.drawable.landazo_core_bg_following_button,
                p1
            )
            button.background = followButtonBackground
        }
    }
}
