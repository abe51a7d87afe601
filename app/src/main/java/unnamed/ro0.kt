/*
 * Mutes the comment's author through the view model, and does nothing if the comment has no
 * userId.
 */
package unnamed

import landaZo.core.domain.model.Comment

class BlockUserAction(
    private val presenter: BaseConversationViewModel,
    private val comment: Comment,
) : () -> Unit {
    override fun invoke() {
        comment.userId?.let { presenter.muteUser(comment, it) }
    }
}
