package unnamed

import landaZo.core.domain.appenum.CommentsActionType

/**
 * Passes a comment action to the fragment's view model: replies open the reply flow,
 * other actions are handled with the conversation theme.
 */
internal class CommentActionHandler(
    private val fragment: CommentThreadFragment,
) : (CommentsAction) -> Unit {
    override fun invoke(divideInfo: CommentsAction) {
        // Only REPLY opens the reply flow and passes just the comment. Every other action type
        // goes to HandleComment.
        if (divideInfo.commentsActionType == CommentsActionType.REPLY) {
            this.fragment.viewModel.primary().handleUiEvent(
                ViewEvent.OnReplyClicked(divideInfo.comment),
            )
        } else {
            this.fragment.viewModel.primary().handleUiEvent(
                ViewEvent.HandleCommentAction(
                    context = this.fragment.requireContext(),
                    commentsAction = divideInfo,
                    themeParams = this.fragment.viewModel.secondary().conversationOptions.theme,
                ),
            )
        }
    }
}
