/*
 * Suspending action that reports a reply's create-message click: the post id comes from the view
 * model's minimizedTexts(), the message and related ids come from the reply info, and the target
 * and item types are fixed.
 */
package unnamed

import landaZo.core.data.remote.model.ReplyCommentInfo

class TrackReplyMessageAction(
    private val viewModel: ConversationViewModel2,
    private val replyInfo: ReplyCommentInfo
) {
    /**
     * Sends the create-message-clicked analytics event for a reply.
     */
    suspend operator fun invoke() {
        viewModel.sendEventUseCase().sendEvent(
            sortOrder = SortOrder.CREATE_MESSAGE_CLICKED,
            params = SendEventUseCase.AnalyticsParams(
                postId = viewModel.minimizedTexts(),
                messageId = replyInfo.replyToId,
                relatedMessageId = replyInfo.parentId,
                targetType = "main",
                itemType = "reply"
            )
        )
    }
}
