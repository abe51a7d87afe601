/*
 * Coroutine continuation that resumes LRAtsManagerHelper.checkIfDealIdStatusChanged, keeping the
 * resumed result and a label for the helper to read. Each resume puts the result in `result` and
 * re-enters the helper with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class CheckDealIdStatusChangedContinuation(
    private val helper: LRAtsManagerHelper,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    // Helper kept across the suspension point.
    @JvmField
    var spilledHelper: LRAtsManagerHelper? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Sets the sign bit of label before handing this object back to the helper.
        label = label or Int.MIN_VALUE
        return LRAtsManagerHelper.checkIfDealIdStatusChanged(helper, this)
    }
}
