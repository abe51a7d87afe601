/*
 * Function object carrying closeReplyClicked reference metadata for a commenting screen state;
 * invoking it clears the draft text only while the comments tab is shown.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
internal class CloseReplyFunction(
    state: CommentingScreenState
) : FunctionReferenceImpl(
    arity = 0,
    receiver = state,
    owner = CommentingScreenState::class.java,
    name = "closeReplyClicked",
    signature = "closeReplyClicked()V",
    flags = 0
), () -> Unit  {
    override fun invoke() {
        val receiver = receiver as CommentingScreenState
        if (receiver.isCommentsTab()) {
            receiver.setDraftText("")
        }
    }
}
