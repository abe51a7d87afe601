package unnamed

import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.UserMention

class CommentRemoteDataSource(
    private val commentService: CommentApi
) {
    /**
     * Create and edit both return the service response mapped to a domain Comment.
     */
    suspend fun createComment(spotId: String, createCommentRequest: CreateCommentRequest): Comment {
        val commentResponse = commentService.createComment(spotId, createCommentRequest)
        return CommentMappers.toComment(commentResponse)
    }

    suspend fun editComment(spotId: String, editCommentRequest: EditCommentRequest): Comment {
        val commentResponse = commentService.editComment(spotId, editCommentRequest)
        return CommentMappers.toComment(commentResponse)
    }

    /**
     * Only the response's suggestions are mapped; debounceTime is forwarded to the service
     * unchanged.
     */
    suspend fun findUserMentions(spotId: String, name: String, debounceTime: Int): List<UserMention> {
        return commentService.findUserByName(spotId, name, debounceTime).suggestions.map { CommentMappers.toUserMention(it) }
    }
}
