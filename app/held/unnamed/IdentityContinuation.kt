/*
 * Calls getOrThrow on the incoming result, then returns that same result object.
 */
package unnamed

internal class IdentityContinuation(
  completion: Continuation2<Any?>
) : RestrictedSuspendContinuation(completion) {
  override fun invokeSuspend(result: Result2<Any?>): Any? {
    result.getOrThrow()
    return result
  }
}
