package landaZo.common.model

/**
 * This class hold all relevant info that needed when user want to reply to a comment.
 * **@replyToId** - id of the reply being answered, may be null
 * **@commentLevel** indicate which level is this reply.
 */
data class ReplyCommentInfo(
        val parentId: String,
        val conversationId: String,
        val commentCreatorName: String,
        val replyMessage: String,
        val replyToId: String?,
        val commentLevel: Int
)
