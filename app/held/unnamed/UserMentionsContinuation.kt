/*
 * Stores the resumed result, sets the sign bit of label, and calls getUserMentions again with
 * null, null, 0 and itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class UserMentionsContinuation(
    private val dataSource: CommentRemoteDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result1: Any): Any? {
        result = result1
        label = label or Int.MIN_VALUE
        return dataSource.getUserMentions(null, null, 0, this)
    }
}
