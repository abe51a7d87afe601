/*
 * Wraps a CommentApi2 service for comment operations. Create and edit map the service response
 * through CommentMappers, mention lookup maps suggestions through RemoteMappers, and the other
 * calls return the service result as is. Each method makes one suspend call with no caching or
 * catching, so service failures reach the caller.
 */
package unnamed

import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.UserMention
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import unnamed.RemoteMappers.CommentMappers

internal class CommentRemoteDataSource(
    private val commentService: CommentApi2
) {
    /**
     * Create and edit both return the service response mapped to a domain Comment.
     */
    suspend fun createComment(spotId: String, createCommentRequest: CreateCommentRequest): Comment {
        // Neither spotId nor the request is checked here; both go straight to the service.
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
        return commentService.findUserByName(spotId, name, debounceTime).suggestions.map { RemoteMappers.toUserMention(it) }
    }

    // The gateway calls CommentRepository makes, each the service's call for the post.
    suspend fun deleteComment(postId: String, request: ActionCommentRequest) = commentService.deleteComment(postId, request)

    /**
     * Upload signing goes through the service's signUpload call, keyed by the post.
     */
    suspend fun cloudinarySign(postId: String, request: CloudinaryLoginRequest) = commentService.signUpload(postId, request)

    /**
     * Status lookup needs both the post id and the comment id.
     */
    suspend fun fetchCommentStatus(postId: String, commentId: String) = commentService.getMessageStatus(postId, commentId)

    suspend fun rankComment(postId: String, request: RankCommentRequest) = commentService.rankComment(postId, request)

    /**
     * Despite the name, this sends a MuteUserRequest to the service's muteUser call.
     */
    suspend fun muteComment(postId: String, request: MuteUserRequest) = commentService.muteUser(postId, request)

    /**
     * The share link is whatever shareMessage returns, unmapped.
     */
    suspend fun getShareLink(postId: String, request: ActionCommentRequest) = commentService.shareMessage(postId, request)

    suspend fun reportComment(postId: String, request: ActionCommentRequest) = commentService.reportComment(postId, request)
}
