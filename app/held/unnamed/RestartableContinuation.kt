/*
 * Continuation object for the suspending restartable function: it stores the result it resumes
 * with, sets label's sign bit, and calls restartable again with itself.
 */
package unnamed

@DebugMetadata(c = "androidx.compose.material.AnchoredDraggableKt", f = "AnchoredDraggable.kt", l = [737], m = "restartable")
class RestartableContinuation<I>(
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label = 0

  override fun invokeSuspend(result: Any): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return AnchoredDraggableKt.restartable(null, null, this)
  }
}
