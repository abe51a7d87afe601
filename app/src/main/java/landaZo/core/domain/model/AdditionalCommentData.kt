package landaZo.core.domain.model

/**
 * Extra data sent with a new or edited comment (its labels).
 */
data class AdditionalCommentData(val labels: CommentLabels?)
