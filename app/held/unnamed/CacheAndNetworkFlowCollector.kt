/*
 * Wraps the FlowCollector next. Each emitted item is cast to wt, and response.c()!!.f().a() is
 * passed to responseBuilder via a(). The result of responseBuilder.b() is then cast back to T and
 * forwarded to next.
 */
package unnamed

import com.apollographql.apollo3.exception.CacheMissException
import kotlinx.coroutines.flow.FlowCollector

class CacheAndNetworkFlowCollector<T>(val next: FlowCollector<T>, val resultHolder: MutableRef<*>) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(t: T) {
        val response = t as wt
        val responseBuilder = response.a()
        val cacheInfoBuilder = response.c()!!.f()

        // The held exception is only type-checked; its value is not passed on
        if (resultHolder.value is CacheMissException) {
        }

        responseBuilder.a(cacheInfoBuilder.a())
        next.emit(responseBuilder.b() as T)
    }
}
