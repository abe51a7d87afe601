/*
 * Callback that sets the avatar online indicator's gone state directly from the boolean it
 * receives.
 */
package unnamed

import androidx.core.view.isGone

class AvatarOnlineVisibility2(private val fragment: CommentCreationFragment) :
    (Boolean) -> Unit {
    override fun invoke(isUserOnline: Boolean) {
        fragment.binding.userHeader.avatarLayout.avatarOnlineIndicator.isGone = isUserOnline
    }
}
