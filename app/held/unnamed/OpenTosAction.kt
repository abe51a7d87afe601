/*
 * Bound reference to openTos on a CommentingScreenState, which reads the current value from its
 * timeProvider and passes it to feedbackSender.send.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class OpenTosAction(h: CommentingScreenState) :
    FunctionReference(0, h, CommentingScreenState::class.java, "openTos", "openTos()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as CommentingScreenState
        val s = receiver.timeProvider.current()
        receiver.feedbackSender.send(s)
    }
}
