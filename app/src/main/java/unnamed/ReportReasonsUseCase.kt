/*
 * Sends a comment report by building an ActionCommentRequest from the input and passing it, with
 * the post id and hidden flag, to the comment repository. Any exception is caught, logged unless
 * it is a no-connectivity error, and turned into a null result, so callers treat null as failure.
 */
package unnamed

import android.util.Log
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.domain.exceptions.NoInternetConnectionIOException

internal class ReportReasonsUseCase(
    private val commentRepository: CommentRepository,
) : BaseUseCase(0) {

    suspend fun execute(input: ReportInput): ReportCommentResponse? {
        val request = with(input) {
            // Only userDescription is carried over from the input metadata.
            ActionCommentRequest(
                messageId,
                parentId,
                ActionCommentRequest.ReportMetadata(
                    reportMetadata.userDescription
                ),
                ActionCommentRequest.Reasons(
                    reasons.sub,
                    reasons.main
                )
            )
        }
        try {
            // A result of another type, or null, fails the cast, which is caught below and also
            // yields null.
            return commentRepository.reportComment(input.postId, request, input.isHidden) as ReportCommentResponse
        } catch (e: Exception) {
            // Missing connectivity is not logged as an error
            if (e !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", "error sending report reason", e)
            }
            return null
        }
    }

    class ReportInput(
        val postId: String,
        val messageId: String,
        val parentId: String,
        val reportMetadata: ActionCommentRequest.ReportMetadata,
        val reasons: ActionCommentRequest.Reasons,
        val isHidden: Boolean,
    )
}
