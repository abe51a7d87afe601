/*
 * Loads a user's avatar, by image id, into the avatar ImageView in the fragment's header.
 */
package unnamed

import android.widget.ImageView
import landaZo.core.domain.model.User

class UserAvatarLoader(val fragment: AvatarFragment) : (User) -> Unit {

    override fun invoke(user: User) {
        // requireContext throws if the fragment has no context, so this must run only while the
        // fragment is attached.
        val context = fragment.requireContext()
        val imageId = user.imageId
        val avatarImage: ImageView = fragment.binding.userHeader.avatarImage
        loadAvatar(context, imageId, avatarImage)
    }
}
