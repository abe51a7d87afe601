/*
 * Coroutine body that loads the next page through the view model's pagingSource and stores the
 * returned FeedPage in loadState. invoke creates a fresh instance for each call, and invokeSuspend
 * runs as a label-driven state machine that returns the suspension marker when loading suspends
 * and finishes when resumed.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PagingErrorContinuation(
    val viewModel: MyFeedPageState,
    val event: FeedFilter,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation2<Unit?>?, Any?> {

    /**
     * Keeps the view model across suspension so the label 1 branch can write loadState on it.
     */
    var target: MyFeedPageState? = null
    var label = 0

    override fun create(value: Any?, continuation: Continuation2<*>): Continuation2<Unit?> =
        PagingErrorContinuation(viewModel, event, continuation)

    override fun invoke(scope: CoroutineScope?, continuation: Continuation2<Unit?>?): Any? =
        (create(scope, continuation as Continuation2<*>) as PagingErrorContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var result: Any?
        val state: MyFeedPageState = when (label) {
            0 -> {
                val db = viewModel
                val manager = db.pagingSource
                // event must be a LoadNextPageParams; any other FeedFilter makes this cast throw.
                val session = event as FeedFilter.LoadNextPageParams
                target = db
                label = 1
                val temp = manager.loadNextPage(session, this)
                if (temp === coroutineSuspended) {
                    return coroutineSuspended
                }
                result = temp
                db
            }
            1 -> {
                result = obj
                target as MyFeedPageState
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        state.loadState = result as FeedPage
        return Unit
    }
}
