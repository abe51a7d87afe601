/*
 * A coroutine body that uploads the new messages of the view model's current conversation through
 * its comment repository. invokeSuspend works as a resumable state machine. Label 0 starts the
 * upload, and label 1 handles the resume after the repository call has suspended. Both paths end
 * by returning Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@DebugMetadata(
  f = "ConversationVM.kt",
  l = [539],
  m = "invokeSuspend",
  c = "landaZo.core.presentation.flow.conversation.ConversationVM\$uploadNewMessages\$1"
)
class UploadMessagesContinuation(
  val viewModel: ConversationVM,
  completion: Continuation<UploadMessagesContinuation>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
  /**
   * The resume point: 0 before the first run and 1 once the upload call has been made.
   */
  var label: Int = 0

  override fun create(completion: Continuation<*>): Continuation<Unit> {
    return UploadMessagesContinuation(this.viewModel, completion as
      Continuation<UploadMessagesContinuation>) as Continuation<Unit>
  }

  /**
   * Each invoke runs on a fresh instance from create, so label starts at 0 and no state is shared
   * between runs.
   */
  override fun invoke(completion: Any?): Any? = (create(completion as Continuation<*>) as
    UploadMessagesContinuation).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any): Any? {
    val suspended = COROUTINE_SUSPENDED
    if (this.label != 0) {
        if (this.label != 1) {
            // A label other than 0 or 1 means the body was resumed before it had started.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultKt.check(result)
    } else {
        ResultKt.check(result)
        val commentHolder: CommentHolder = this.viewModel.commentHolder
        val conversationId: String = this.viewModel.conversationId()
        // The label is set before the call, so a resume after suspension lands in the label 1
        // branch and does not start a second upload.
        this.label = 1
        val outcome: Any? = commentHolder.commentRepository.uploadNewMessages(conversationId, this as Continuation<Unit>)
        // COROUTINE_SUSPENDED is returned only when the repository suspended; a result that is
        // ready at once falls through to Unit.
        if ((if (outcome != suspended) Unit else outcome) == suspended) {
            return suspended
        }
    }
    return Unit
  }
}
