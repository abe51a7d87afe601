package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.domain.model.Comment

/**
 * The reader's comment as the conversation read stored it (CommentRepository's cache); a comment not
 * stored is a failure. Written from LoadAppealStatusCoroutine's call.
 */
internal class GetCommentLocallyInteractor(
    val commentRepository: CommentRepository,
    val keyProvider: SharedPreferencesProvider = CoreComponentHolder.getComponent().userPrefs,
) {
    data class Params(val commentId: String, val postId: String)

    /** Execute, as GetCommentLocallyExecuteCoroutine runs it: loading, then the stored comment or a failure. */
    operator fun invoke(params: Params): Flow<Resource<Comment>> = flow { GetCommentLocallyExecuteCoroutine(this@GetCommentLocallyInteractor, params).execute(this) }
}
