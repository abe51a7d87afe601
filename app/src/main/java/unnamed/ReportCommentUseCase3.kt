/*
 * Builds an action request from the message and parent ids, then passes it with the post id and
 * the isReported flag to the repository's reportComment.
 */
package unnamed

import landaZo.core.data.remote.model.requests.ActionCommentRequest

internal class ReportCommentUseCase(private val commentRepository: CommentRepository) :
    BaseUseCase(0) {
    suspend fun execute(params: Params) {
        val request = ActionCommentRequest(params.messageId, params.parentId)
        commentRepository.reportComment(params.postId, request, params.isReported)
    }

    class Params(
        val postId: String,
        val messageId: String,
        val parentId: String,
        val isReported: Boolean
    )
}
