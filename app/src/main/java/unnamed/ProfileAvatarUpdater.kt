/*
 * Shows a new avatar URL in the profile header image and passes it to the adapter if there is one.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileAvatarUpdater(
    private val activity: ProfileActivity
) : (String) -> Unit {

    override operator fun invoke(imageUrl: String) {
        val context = activity.applicationContext
        // Throws if binding is null when this runs.
        val image = activity.binding!!.landazoCoreProfileCollapsingToolbarContent.landazoCoreUserImage
        context.loadAvatar(imageUrl, image)
        activity.adapter?.userImageUrl = imageUrl
    }

}
