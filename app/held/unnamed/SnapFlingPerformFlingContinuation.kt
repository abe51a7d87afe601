/*
 * Continuation that resumes SnapFlingBehavior.performFling: invokeSuspend stores the result, marks
 * label and re-enters performFling with itself, so the fling carries on from its saved state.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingPerformFlingContinuation(
  val behavior: SnapFlingBehavior,
  uCont: Continuation<SnapFlingPerformFlingContinuation>
) : ContinuationImpl(uCont as Continuation<Any?>) {

  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // ORing in Int.MIN_VALUE sets the sign bit, so a label of 0 becomes Int.MIN_VALUE.
    label = label or Int.MIN_VALUE
    return behavior.performFling(null, 0f, null, this)
  }
}
