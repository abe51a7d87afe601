/*
 * Turns a callback-based comment-count lookup into a result for a suspended coroutine. On success,
 * each conversation's comments and replies are summed per key, and the continuation resumes with
 * that map. On error, the error is described and reported as a non-fatal CommentCountError without
 * the second flag. The continuation then resumes with an empty map, so callers must treat a
 * missing key as having no count.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import landaZo.common.SpotException
import landaZo.common.model.ConversationCounters
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.CounterJob as CommentsViewModel

class CommentCountCallback(
    val viewModel: CommentsViewModel,
    val continuation: Continuation<Map<String, Int>>
) : ResultCallback<Map<String, ConversationCounters>> {
    override fun onError(error: SpotException) {
        ParseOptions.describe(error)
        viewModel.errorReporter.report(
            FcNonFatalException(
                NonFatalErrorType.CommentCountError,
                cause = error
            ), false)
        // A failed lookup resumes with no counts instead of failing the caller
        continuation.resume(emptyMap())
    }

    override fun onSuccess(result: Map<String, ConversationCounters>) {
        val map = result
        val list = ArrayList<Pair<String, Int>>(map.size)
        val itr = map.entries.iterator()
        while (itr.hasNext()) {
            val entry = itr.next()
            // For example, an entry with 3 comments and 2 replies maps to 5 under its key.
            list.add(
                Pair(
                    entry.key,
                    entry.value.comments + entry.value.replies
                )
            )
        }
        continuation.resume(list.toMap())
    }
}
