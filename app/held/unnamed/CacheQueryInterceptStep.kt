/*
 * Runs as the body of a flow that either reads an operation's response from the cache or sends the
 * request to the network, depending on useCache. The caller passes in the downstream
 * FlowCollector, which create stores in collector before invokeSuspend starts. label records where
 * a suspended run must resume: 1 waits on the cache fetch, 2 on emitting that single response, and
 * 4 on forwarding the whole network flow with emitAll.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.Unit

class CacheQueryInterceptStep(
    val useCache: Boolean,
    val interceptor: OperationCacheInterceptor,
    val request: OperationRequest<Any?>,
    val customScalarAdapters: CustomScalarAdapters,
    val chain: InterceptorChain,
    completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    var collector: Any? = null

    /**
     * Builds a fresh step for each collection so label and collector start clean; value is the
     * downstream collector.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val step = CacheQueryInterceptStep(useCache, interceptor, request, customScalarAdapters, chain, completion as Continuation2<Any?>)
        step.collector = value
        return step as Continuation2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as FlowCollector<*>, p2 as Continuation2<*>) as CacheQueryInterceptStep).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val downstream: FlowCollector<Any?>
        var response: Any? = result
        // True when the network flow still has to be forwarded through emitAll.
        var emitNetworkFlow = false
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                downstream = collector as FlowCollector<Any?>
                val useCache = this.useCache
                val customScalarAdapters = this.customScalarAdapters
                val request = this.request
                val interceptor = this.interceptor
                // Without the cache, the request goes down the chain, and its flow is transformed
                // by NetworkResponseStep and wrapped with the start time. That flow is then
                // forwarded as a whole rather than emitted as one value.
                if (!useCache) {
                    collector = downstream
                    label = 3
                    TimeKeeper.marker
                    val startMillis = System.currentTimeMillis()
                    val networkFlow = chain.proceed(request)
                    val networkStep = NetworkResponseStep(interceptor, request, customScalarAdapters, null)
                    response = ReadFromNetworkFlow(TransformedFlow(networkStep, networkFlow), startMillis)
                    emitNetworkFlow = true
                } else {
                    collector = downstream
                    label = 1
                    // The cache lookup may suspend; label 1 makes the resumed run go straight to
                    // emitting its result.
                    response = OperationCacheInterceptor.fetchCachedResponse(interceptor, request, customScalarAdapters, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                downstream = collector as FlowCollector<Any?>
                ResultUtils.throwOnFailure(result)
            }
            2, 4 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            3 -> {
                downstream = collector as FlowCollector<Any?>
                ResultUtils.throwOnFailure(result)
                emitNetworkFlow = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // States 2 and 4 only check the result and return, so the collector field is dropped here
        // and the local copy is used for the last call.
        collector = null
        if (emitNetworkFlow) {
            label = 4
            if (TaskFactory.emitAll(this, response as Conveyor<Any?>, downstream) === suspended) {
                return suspended
            }
            return Unit
        }
        label = 2
        if (downstream.emit(response, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
