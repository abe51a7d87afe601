/*
 * Interceptor that reads the clock before proceeding down the chain and wraps the resulting flow
 * in a ReportingFlow whose reporter gets that start time.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class TimedFlowProvider(private val clock: StateHolder4, val scope: ErrorReporter) :
    StateFlowProvider {

    override fun intercept(request: OperationRequest, chain: InterceptorChain): Flow<*> {
        val startMillis = clock.getProvider().value
        val responses = chain.proceed(request)
        return ReportingFlow(LongHttpRequestReporter(this, startMillis, null), responses)
    }

}
