/*
 * Resumption point for EngineInterceptor.intercept: on resume it stores the result in data, sets
 * the top bit of labelBits, then calls intercept again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class EngineInterceptContinuation(
    private val engine: EngineInterceptor,
    completion: Continuation<in EngineInterceptContinuation>,
) : ContinuationBase(completion) {
    var request: EngineInterceptor? = null
    var chain: ConfigProvider? = null
    var data: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        data = result
        labelBits = labelBits or Int.MIN_VALUE
        return engine.intercept(null, this)
    }
}
