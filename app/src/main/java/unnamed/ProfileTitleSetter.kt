/*
 * Puts the given string into the profile toolbar title; needs a non-null binding.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileTitleSetter(
    private val activity: ProfileActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.binding!!.toolbarTitle.text = title
    }
}
