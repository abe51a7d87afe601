/*
 * Wraps an EventSink3 as a no-argument callback; each invoke calls onUndoClicked on that receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class UndoClickHandler(receiver: EventSink3) :
    FunctionReferenceImpl(0, receiver, EventSink3::class.java, "onUndoClicked", "onUndoClicked()V", 0),
    () -> Unit {
    override fun invoke() {
        (this.receiver as EventSink3).onUndoClicked()
    }
}
