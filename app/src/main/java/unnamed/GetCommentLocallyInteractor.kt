package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.domain.model.Comment

/**
 * The reader's comment as the conversation read stored it (CommentRepository's cache); a comment not
 * stored is a failure. Written from LoadAppealStatusCoroutine's call.
 */
internal class GetCommentLocallyInteractor(private val commentRepository: CommentRepository) {
    data class Params(val commentId: String, val postId: String)

    operator fun invoke(params: Params): Flow<Resource<Comment>> = flow {
        emit(commentRepository.getCommentById(params.commentId)?.let { Resource.Success(it) } ?: Resource.Failure())
    }
}
