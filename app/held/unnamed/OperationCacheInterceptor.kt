/*
 * Serves GraphQL queries either from a content store or from the rest of the interceptor chain,
 * chosen by a cache flag in the request's execution context. With the flag set, a single response
 * is read from the store and tagged as a cache hit; otherwise each network response passes through
 * and, if it has no errors, its data is written to the store. Writes run inline or are launched on
 * the request's coroutine scope, and the whole flow runs on the request's dispatcher.
 */
package unnamed

import com.apollographql.apollo3.exception.CacheMissException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OperationCacheInterceptor(
    private val store: ContentStore,
) : Interceptor {
    override fun <D : Operation.Data> intercept(
        request: OperationRequest<D>,
        chain: InterceptorChain,
    ): Flow<ResponseHolder<D>> {
        // Only queries are accepted; any other operation fails with IllegalStateException before
        // any flow is built.
        check(request.operation is GraphQLQuery<*>) { "Unknown operation ${request.operation}" }
        val customScalarAdapters = request.customScalarAdapters
        // A missing flag counts as false, so requests go through the chain by default.
        val cacheFlag = request.executionContext[CacheFlag]?.value ?: false
        return flow {
            if (cacheFlag) {
                emit(readFromCache(request, customScalarAdapters))
            } else {
                emitAll(
                    chain.proceed(request).onEach { response ->
                        maybeWriteToCache(request, response, customScalarAdapters, emptySet())
                    }
                )
            }
        }.flowOn(request.executionContext[DispatchingContextElement]!!.dispatcher)
    }

    private suspend fun <D : Operation.Data> readFromCache(
        request: OperationRequest<D>,
        customScalarAdapters: CustomScalarAdapters,
    ): ResponseHolder<D> {
        val operation = request.operation
        val millisStart = System.currentTimeMillis()
        // A cache miss propagates to the flow's collector instead of falling back to the chain.
        val data = try {
            store.readOperation(operation, customScalarAdapters, CacheHeaders.NONE)
        } catch (e: CacheMissException) {
            // Cache misses are passed on to the caller
            throw e
        }
        val builder = ResponseHolder.Builder(operation, request.requestUuid, data)
        builder.addExecutionContext(request.executionContext)
        val cacheInfo = CacheInfo.Builder()
        cacheInfo.millisStart = millisStart
        cacheInfo.millisEnd = System.currentTimeMillis()
        cacheInfo.cacheHit = true
        CacheUtils.setCacheInfo(builder, cacheInfo.build())
        // A cache read yields exactly one response, so it is marked as the last.
        builder.isLast = true
        return builder.build()
    }

    suspend fun <D : Operation.Data> maybeWriteToCache(request: OperationRequest<D>, response: ResponseHolder<D>, customScalarAdapters: CustomScalarAdapters, keys: Set<String>) {
        // A response with any errors is never written, and the request is marked as not written.
        if (!response.errors.isNullOrEmpty()) {
            CacheUtils.markNoWrite(request)
            return
        }
        val writeToCache: suspend () -> Unit = {
            val cacheKeys: Set<String> = if (response.data == null) {
                emptySet()
            } else {
                val cacheHeaders = CacheHeaders.NONE
                val headers = CacheHeaders.Builder().headers
                headers.putAll(cacheHeaders.headerMap)
                headers.putAll(cacheHeaders.headerMap)
                // The keys returned by the write are combined with the caller's keys and removed
                // from the store.
                store.writeOperation(customScalarAdapters, response.data!!, request.operation, CacheHeaders(headers))
            }
            store.removeKeys(cacheKeys + keys)
        }
        // In async mode the response is emitted without waiting for the write; otherwise emission
        // waits until the write finishes.
        if (request.executionContext[AsyncCacheWriteFlag]?.value == true) {
            request.executionContext[DispatchingContextElement]!!.coroutineScope.launch { writeToCache() }
        } else {
            writeToCache()
        }
    }
}

/**
 * Throws NullPointerException if the execution context holds no custom scalar adapters.
 */
val OperationRequest<*>.customScalarAdapters: CustomScalarAdapters
    get() = executionContext[CustomScalarAdapters]!!
