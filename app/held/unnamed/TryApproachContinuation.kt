/*
 * Continuation for SnapFlingBehavior.tryApproach: on resume it stores the result, sets the sign
 * bit of label, and calls tryApproach again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TryApproachContinuation(
    private val owner: SnapFlingBehavior,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.tryApproach(null, 0.0F, 0.0F, null, this)
    }
}
