/*
 * Runs a one-step suspendable task that reports a load-more-replies click to the view model's
 * send-event use case, passing the post id with the comment and thread ids. invoke builds a fresh
 * instance through create and starts it at once. invokeSuspend then advances on label: state 0
 * issues the call, and state 1 only passes the resumed result to Sequencer.throwOnFailure.
 */
package unnamed

@DebugMetadata(
    c = "landaZo.core.presentation.flow.commentThread.CommentThreadVM\$trackLoadMoreRepliesEvent\$1",
    f = "CommentThreadVM.kt",
    i = [],
    l = [873],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class LoadMoreRepliesTrackingCoroutine(
    private val viewModel: ConversationViewModel2,
    private val commentId: String,
    private val threadId: String,
    continuation: Continuation<Any?>?
) : SuspendLambdaImpl(1, continuation), (Any?) -> Any? {
    /**
     * 0 before the event is sent and 1 once the call has been issued; any other value makes
     * invokeSuspend throw.
     */
    private var label: Int = 0

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return LoadMoreRepliesTrackingCoroutine(
            viewModel,
            commentId,
            threadId,
            continuation as Continuation<Any?>
        )
    }

    override fun invoke(v: Any?): Any? {
        return (create(v as Continuation<*>) as LoadMoreRepliesTrackingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val pauseCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label == 0) {
            Sequencer.throwOnFailure(result)
            val sendEventUseCase: SendEventUseCase = viewModel.getSendEventUseCase()
            val sortOrder: SortOrder = SortOrder.LOAD_MORE_REPLIES_CLICKED
            val analyticsParams = SendEventUseCase.AnalyticsParams(
                viewModel.getPostId(),
                commentId,
                threadId
            )
            // label is set before the call so that a resume after suspension lands in the state-1
            // branch rather than sending the event a second time.
            label = 1
            if (sendEventUseCase.invoke(sortOrder, analyticsParams, this) === pauseCoroutine) {
                return pauseCoroutine
            }
        } else if (label == 1) {
            Sequencer.throwOnFailure(result)
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
