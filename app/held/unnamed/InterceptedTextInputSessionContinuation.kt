package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class InterceptedTextInputSessionContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  public var result: Any? = null

  /**
   * The resume point inside the suspending function.
   */
  public var label: kotlin.Int = 0

  /**
   * Stores the resumed value and re-enters the suspending function with this object as its state.
   */
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result

    // The sign bit tells the suspending function that it is being resumed
    label = label.or(Int.MIN_VALUE)

    return interceptedTextInputSession(null, null, null, this)
  }
}
