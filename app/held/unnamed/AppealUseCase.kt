/*
 * Exposes, through SafeFlow, the repository's appeal for one post and comment pair.
 */
package unnamed

class AppealUseCase(private val appealRepository: AppealRepository) : BaseUseCase(0) {

    data class InParams(
        val postId: String,
        val commentId: String
    )

    fun observeAppeal(params: InParams) = SafeFlow {
        appealRepository.get(params.postId, params.commentId)
    }
}
