/*
 * Reads each reference's current value at call time and forwards everything to executeWith.
 * requestRef must hold a FetchRequest, or the cast throws.
 */
package unnamed

suspend fun executeResultCoroutine(
    /* #0 */ self: EngineInterceptor,
    /* #1 */ requestRef: MutableRef<Fetcher>,
    /* #2 */ fetcher: MutableRef<ComponentRegistry>,
    /* #3 */ options: RequestContext,
    /* #4 */ data: Any,
    /* #5 */ resultRef: MutableRef<RequestOptions>,
    /* #6 */ chain: MemoryCacheRef
): Any = self.executeWith(requestRef.value as FetchRequest, fetcher.value, options, data, resultRef.value, chain)
