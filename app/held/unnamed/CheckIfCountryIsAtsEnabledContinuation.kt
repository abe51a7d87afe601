/*
 * Keeps the state of a suspended checkIfCountryIsAtsEnabled call, so that resuming re-enters that
 * function with this object and its stored result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckIfCountryIsAtsEnabledContinuation(
    @JvmField val outerHelper: AtsManagerHelper,
    continuation: Continuation<in CheckIfCountryIsAtsEnabledContinuation>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    lateinit var helper: AtsManagerHelper
    lateinit var countries: List<*>
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and leaves its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return outerHelper.checkIfCountryIsAtsEnabled(this)
    }
}
