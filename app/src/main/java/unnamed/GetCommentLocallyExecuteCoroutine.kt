/*
 * Emits Loading, then looks up the comment by the post's cached key and the comment id. It emits
 * Success with the comment, or Failure if it is absent.
 */
package unnamed

import landaZo.core.domain.model.Comment
import unnamed.GetCommentLocallyInteractor as GetCommentLocallyUseCase

internal class GetCommentLocallyExecuteCoroutine(
    private val useCase: GetCommentLocallyUseCase,
    private val params: GetCommentLocallyUseCase.Params
) {

    suspend fun execute(collector: FlowCollector<Resource<Comment>>) {
        collector.emit(Resource.Loading)
        useCase.run {
            // Inside apply, this is the cached key for params.postId.
            keyProvider.getCachedValue(params.postId).apply {
                commentRepository.getCachedComment(this, params.commentId)?.let {
                    collector.emit(Resource.Success(it))
                } ?: collector.emit(Resource.Failure())
            }
        }
    }

}
