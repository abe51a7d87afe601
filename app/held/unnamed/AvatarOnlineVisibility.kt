/*
 * Shows the avatar's online indicator when given false and hides it (GONE) when given true.
 */
package unnamed

import android.view.View

class AvatarOnlineVisibility(val binding: AdsViewHolder) : Function1<Boolean, Unit> {

    override fun invoke(booleanValue: Boolean) {
        binding.viewBinding.avatarView.avatarOnlineIndicator.visibility = if (!booleanValue) View.VISIBLE else View.GONE
    }
}
