/*
 * A callable reference that forwards each no-argument invocation to onDeleteClicked on the
 * EventSink3 it was built with.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class DeleteClickHandler(sink: EventSink3): FunctionReferenceImpl(0, sink, EventSink3::class.java, "onDeleteClicked", "onDeleteClicked()V", 0), () -> Unit {

  override fun invoke() {
    (receiver as EventSink3).onDeleteClicked()

  }
}
