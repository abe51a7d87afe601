/*
 * Suspending action that loads more replies to one comment in the view model's current
 * conversation, placing them at the front.
 */
package unnamed

import landaZo.core.domain.model.Comment

class ShowHiddenRepliesLambda(
    private val viewModel: ConversationViewModel2,
    private val comment: Comment,
) {

    suspend operator fun invoke() {
        viewModel.commentRepository.showMoreReplies(
            id = viewModel.conversationId(),
            comment = comment, toFront = true
        )
    }
}
