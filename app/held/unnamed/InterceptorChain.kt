package unnamed

/**
 * Hands the request to the interceptor at [index], passing a chain over the remaining interceptors.
 */
public class InterceptorChain(private val index: Int, public val interceptors: List<RequestInterceptor>) : CacheInterceptor {
    override fun <D : SearchRequest.SearchRequestParams> proceed(
        request: OperationRequest<D>
    ): SuspendingEmitter<CoroutineScopeContext<D>> = if (index >= interceptors.size)
        /**
         * Proceeding past the last interceptor throws, so the final one must answer without
         * calling proceed.
         */
        throw IllegalStateException("Check failed.")
    else
        interceptors[index].intercept(request, InterceptorChain(index + 1, interceptors))
}
