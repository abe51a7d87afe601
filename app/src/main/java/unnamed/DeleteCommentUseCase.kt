package unnamed

import landaZo.core.data.remote.model.requests.ActionCommentRequest

/**
 * Use case to delete a comment.
 *
 */
internal class DeleteCommentUseCase
constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase(0) {

    /**
     * Deletes a comment.
     *
     * @param params The parameters for deleting the comment.
     */
    suspend fun execute(
        params: DeleteCommentParams
    ) {
        // The request body holds only the comment and parent IDs; the post ID and notify flag go
        // to the repository as separate arguments.
        commentRepository.deleteComment(
            params.postId,
            ActionCommentRequest(
                params.messageId,
                params.parentId
            ),
            params.notify
        )
    }

    /**
     * Parameters for deleting a comment.
     *
     * @property postId The ID of the post.
     * @property messageId The ID of the comment to delete.
     * @property parentId The ID of the parent comment.
     * @property notify Flag passed on to the repository with the delete request.
     */
    class DeleteCommentParams(
        val postId: String,
        val messageId: String,
        val parentId: String,
        val notify: Boolean,
    )
}
