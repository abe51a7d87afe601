package unnamed

import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.config.Config

/** One row of CommentsAdapter: a comment (or a marker comment) with the SDK config it is shown under. */
data class CommentItem(val comment: Comment, val config: Config?)
