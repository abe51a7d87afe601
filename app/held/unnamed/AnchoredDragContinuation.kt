/*
 * Holds the suspended state of an anchoredDrag call and passes itself back in on resume.
 */
package unnamed

internal class AnchoredDragContinuation(
  val draggableState: AnchoredDraggableState<Any?>,
  completion: kotlin.coroutines.Continuation<in AnchoredDragContinuation>?
) : InterceptedContinuation(completion) {
  var savedState: AnchoredDraggableState<*>? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Any): Any? {
    this.result = result
    // Sets the sign bit of label while keeping its lower bits.
    this.label = this.label or Integer.MIN_VALUE
    return draggableState.anchoredDrag(null, null, this)
  }
}
