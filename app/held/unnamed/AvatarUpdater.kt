/*
 * Loads the user's image into the fragment's avatar views and picks the layout by pre-conversation
 * style: compact fills two avatar views, while regular fills one and also gives the comments
 * adapter the user's id.
 */
package unnamed

import landaZo.core.domain.model.User

class AvatarUpdater(val fragment: AdsFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        with(fragment) {
            if (conversationOptions.preConversationStyle is CtaStyle.CompactStyle) {
                (binding as AdBinding).compactContent.run {
                    loadAvatar(
                        context = requireContext(),
                        imageId = user.imageId,
                        avatarImageView = avatarLayout.avatarBinding.avatarImage
                    )

                    loadAvatar(
                        context = requireContext(),
                        imageId = user.imageId,
                        avatarImageView = compactAvatarLayout.avatarBinding.avatarImage
                    )
                }
            } else {
                (binding as AdBinding).regularContent.run {
                    loadAvatar(
                        context = requireContext(),
                        imageId = user.imageId,
                        avatarImageView = avatarLayout.avatarBinding.avatarImage
                    )
                    // A null id or a null adapter skips this step.
                    user.id?.let { commentsAdapter?.setUserId(it) }
                }
            }
        }
    }
}
