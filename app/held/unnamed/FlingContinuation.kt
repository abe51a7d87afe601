/*
 * Continuation state for a suspended SnapFlingBehavior.fling call. On resume it stores the result,
 * sets label's top bit and calls fling again, passing itself.
 */
package unnamed

internal class FlingContinuation(
    private val behavior: SnapFlingBehavior,
    completion: Continuation<FlingContinuation?>?,
) : ContinuationImpl(completion) {

    var snapTarget: Function1<*, *>? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return behavior.fling(null, initialVelocity = 0f, null, this)
    }
}
