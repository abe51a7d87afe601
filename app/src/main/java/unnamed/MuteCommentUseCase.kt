package unnamed

import landaZo.core.data.remote.model.requests.MuteUserRequest

/**
 * Use case to mute a user.
 *
 */
internal class MuteCommentUseCase
constructor(private val commentRepository: CommentRepository) : BaseUseCase(0) {
    /**
     * Mutes a user.
     *
     * @param params The parameters for muting the user.
     */
    suspend fun execute(params: MuteCommentParams) {
        // Only the user ID goes into the request body; the post ID and muted flag are passed to
        // the repository separately.
        commentRepository.muteComment(
            params.postId,
            MuteUserRequest(params.userId),
            params.muted
        )
    }

    /**
     * Parameters for muting a user.
     *
     * @property userId The ID of the user to mute.
     * @property postId The ID of the post.
     * @property muted Flag passed on to the repository with the mute request.
     */
    class MuteCommentParams(
        val userId: String,
        val postId: String,
        val muted: Boolean
    )
}
