/*
 * Writes the name into the profile screen's included text view; a null binding makes the !! throw.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileNameSetter(
    private val activity: ProfileActivity,
) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.binding!!.includedLayout.textView.text = name
    }
}
