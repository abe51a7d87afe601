/*
 * Posts the screen's reply through the user session, then passes the result to the success or
 * failure handler and clears the loading flag. It runs as a two-step state machine. Label 0 reads
 * the thread id, content UUID, draft value and text from the screen state, then starts postReply.
 * Label 1 is the resume after that call suspended.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.nornera.android.feature.commenting.ui.CommentingScreenState\$postReplyComment\$1\$1", f = "CommentingScreenState.kt", l = [486], m = "invokeSuspend")
class PostReplyCommentCoroutine(
  val screenState: CommentingScreenState,
  completion: Continuation<*>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    PostReplyCommentCoroutine(screenState, completion) as Continuation<Unit>

  override fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as CoroutineScope, completion as Continuation<*>) as PostReplyCommentCoroutine).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    var outcome = result
    val state = screenState
    when (label) {
      0 -> {
        ResultKt.throwOnFailure(outcome)
        val userSession = state.userSession
        val threadData = state.threadData
        val threadId = threadData.threadId
        val contentUuid = threadData.contentUuid
        val value = state.draftText.value
        val text = state.getText()
        // The label is set before the call so that a resume after suspension enters the 1 branch.
        label = 1
        outcome = userSession.postReply(threadId, contentUuid, text, value, this)
        // On suspension this returns at once, and the later resume goes straight to the result
        // handling below.
        if (outcome === suspended) {
          return suspended
        }
      }
      1 -> ResultKt.throwOnFailure(outcome)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    (outcome as RequestResult).fold(ReplyPostedHandler(state, 0), ReplyFailedHandler(state, 0))
    // Loading is cleared only after fold returns; if postReply fails, throwOnFailure throws first
    // and this line is not reached.
    state.setLoading(false)
    return Unit
  }
}
