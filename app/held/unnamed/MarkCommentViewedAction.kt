/*
 * Marks one comment as viewed in a single suspending step. The view model's use case is run with
 * params built from its conversation id and the captured comment id. create copies the view model
 * and comment id into a fresh instance, invoke starts that instance, and invokeSuspend branches on
 * label to either start the call or finish after it resumes.
 */
package unnamed

@DebugMetadata(c = "landaZo.core.presentation.flow.commentThread.CommentThreadVM\$markedCommentAsViewed\$1", f = "CommentThreadVM.kt", l = [632], m = "invokeSuspend")
class MarkCommentViewedAction(
    @JvmField val viewModel: ConversationViewModel2,
    @JvmField val commentId: String,
    completion: Continuation<in MarkCommentViewedAction>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return MarkCommentViewedAction(viewModel, commentId, completion as Continuation<in MarkCommentViewedAction>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as MarkCommentViewedAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val viewModel = this.viewModel
                val useCase = viewModel.markedViewedCommentUseCase
                val params = MarkedViewedCommentUseCase.Params(viewModel.conversationId(), commentId)
                // label is set to 1 before the call, so a resume after suspension goes to the
                // branch that only rethrows a failure carried in result.
                label = 1
                if (useCase.execute(params, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
