/*
 * Fetches user mentions for a post by passing the post id, query and count to the repository's
 * data source and wrapping the returned list in OutParams.
 */
package unnamed

import landaZo.core.domain.model.UserMention

class GetUserMentionsUseCase(private val commentRepository: CommentRepository) : ClientCallFactory(0) {

    suspend fun execute(params: InParams) : OutParams {
        return OutParams(commentRepository.dataSource
                .getUserMentions(params.postId, params.query, params.count))
    }

    /**
     * count is 10 when the caller omits it.
     */
    data class InParams(
        val postId: String,
        val query: String,
        val count: Int = 10
    )

    data class OutParams(val userMentions: List<UserMention>)

}
