/*
 * Holds the resume state of a suspended sendTypingComment call; when resumed, it stores the result
 * and re-enters FloatingCommentCreationViewModel.sendTypingComment with itself.
 */
package unnamed

// Continuation for sendTypingComment coroutine
@CoroutineDebugInfo(
    c = "landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationVM",
    f = "FloatingCommentCreationVM.kt",
    l = [295],
    m = "sendTypingComment"
)
class SendTypingCommentContinuation(
    val owner: FloatingCommentCreationViewModel,
    continuationCompletion: ContinuationRef<Any?>?
) : ContinuationBase(continuationCompletion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit of label marks this continuation as resumed, so the re-entered
        // function can tell it apart from a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return FloatingCommentCreationViewModel.sendTypingComment(owner, this)
    }
}
