package landaZo.common.model

/**
 * Holds the information when create new comment.
 */
data class CreateCommentInfo(val articleTitle: String? = null,
                             val articleImageUrl: String? = null)
