/*
 * Writes the given title into the profile toolbar's title text; binding must already be set.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileTitleUpdater(private val activity: ProfileActivity) : Function1<String, Unit> {
    override fun invoke(title: String) {
        activity.binding!!.landazoCoreProfileCollapsingToolbarContent.titleText.text = title
    }
}
