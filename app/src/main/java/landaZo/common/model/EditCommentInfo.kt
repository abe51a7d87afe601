package landaZo.common.model

/**
 * Holds the information when editing a comment.
 */
data class EditCommentInfo(val commentId: String)
