/*
 * Callback that shows or hides the avatar's online indicator from a Boolean flag.
 */
package unnamed

import android.view.View

class AvatarOnlineVisibilityCallback(private val binding: AvatarBinding) : Function1<Boolean, Unit> {
    override fun invoke(isOnline: Boolean) {
        binding.layout.avatar.avatarOnlineIndicator.visibility = if (!isOnline) View.VISIBLE else View.GONE
    }
}
