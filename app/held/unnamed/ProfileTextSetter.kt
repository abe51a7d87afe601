/*
 * Writes the given string into the profile screen's included text view. binding!! throws if the
 * activity's binding is null.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

private class ProfileTextSetter(
    private val activity: ProfileActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val profileActivity = this.activity
        val textView = profileActivity.binding!!.includedLayout.textView
        textView.setText(text)
    }
}
