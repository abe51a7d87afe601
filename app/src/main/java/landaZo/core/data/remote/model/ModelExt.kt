/*
 * Extension functions convert comment info objects between this package's remote models and the
 * same-named landaZo.common.model classes.
 */
package landaZo.core.data.remote.model

internal fun CreateCommentInfo.toCommon() =
    landaZo.common.model.CreateCommentInfo(this.articleTitle, this.articleImageUrl)

internal fun landaZo.common.model.CreateCommentInfo.toRemote() =
    CreateCommentInfo(this.articleTitle, this.articleImageUrl)

/**
 * Fields are passed by position, so both classes must declare these six parameters in this same
 * order or values land in the wrong field.
 */
internal fun ReplyCommentInfo.toCommon() =
    landaZo.common.model.ReplyCommentInfo(
        this.parentId,
        this.conversationId,
        this.commentCreatorName,
        this.replyMessage,
        this.replyToId,
        this.commentLevel
    )

internal fun landaZo.common.model.ReplyCommentInfo.toRemote() =
    ReplyCommentInfo(
        this.parentId,
        this.conversationId,
        this.commentCreatorName,
        this.replyMessage,
        this.replyToId,
        this.commentLevel
    )

internal fun EditCommentInfo.toCommon() =
    landaZo.common.model.EditCommentInfo(this.messageId)

/**
 * The common commentId becomes the remote messageId, and content always starts empty; converting
 * back keeps only messageId.
 */
internal fun landaZo.common.model.EditCommentInfo.toRemote() =
    EditCommentInfo(content = emptyList(), messageId = this.commentId)

/**
 * Both directions copy messageId and parentId positionally with nothing added or dropped.
 */
internal fun landaZo.common.model.ReportReasonsInfo.toRemote() =
    ReportReasonsInfo(this.messageId, this.parentId)

internal fun ReportReasonsInfo.toCommon() = landaZo.common.model.ReportReasonsInfo(this.messageId, this.parentId)
