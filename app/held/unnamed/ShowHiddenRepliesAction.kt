/*
 * Asks the view model's comment repository to show more replies for one comment.
 */
package unnamed

import landaZo.core.domain.model.Comment

class ShowHiddenRepliesAction(
    private val viewModel: ConversationVM,
    private val comment: Comment
) {
    suspend operator fun invoke() {
        viewModel.commentRepository.showMoreReplies(viewModel.conversationId(), comment, fromHiddenBadge = false)
    }
}
