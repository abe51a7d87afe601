/*
 * Continuation for paginator.loadNextPage that stores the resumed result and re-enters
 * loadNextPage with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class LoadNextPageContinuation(
    val paginator: MutexInternalEditorialPaginator, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label = 0

    var spilledState: Any? = null
    var pageSource: MutexImpl? = null
    var nextPage: FeedState? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit in label tells loadNextPage that it is resuming, not starting fresh.
        label = label or Int.MIN_VALUE
            return paginator.loadNextPage(this)
    }
}
