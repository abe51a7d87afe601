/*
 * Runs the request through the chain twice, first with validateQueries set and then unchanged, and
 * emits the first run's single response before each second-run response. ApolloExceptions from
 * either run are caught into local variables instead of ending the flow, then attached to
 * responses or rethrown once both runs finish. Any other throwable passes straight through.
 */
package unnamed

import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.singleOrNull

public val CacheAndNetworkInterceptor: ResponseInterceptor = object : ResponseInterceptor {
  override suspend fun intercept(chain: CacheInterceptor, request: OperationRequest<Any?>): Flow<Any?> = flow {
    /**
     * Collect the errors of the cache and the network requests:
     * when both fail, an ApolloCompositeException is thrown,
     * when only the network fails, its error is rethrown.
     */
    var cacheException: ApolloException? = null
    var networkException: ApolloException? = null

    // Flow.singleOrNull yields null when the caught flow ends with no value or with more than one
    // value, and nothing is emitted for the first run then.
    val cacheResponse = chain.proceed(request.toBuilder().validateQueries().build())
        .catch {
          if (it is ApolloException) {
            cacheException = it
          } else {
            throw it
          }
        }
        .singleOrNull()
    if (cacheResponse != null) {
      emit(cacheResponse.toBuilder().fromCache(false).build())
    }

    // Each second-run response carries the first run's exception, or null. A failure of the first
    // run alone therefore never throws.
    emitAll(
        chain.proceed(request)
            .catch {
              if (it is ApolloException) {
                networkException = it
              } else {
                throw it
              }
            }
            .map { it.toBuilder().cacheException(cacheException).build() }
    )

    // Copied into a val so the null check smart-casts.
    val networkError = networkException
    if (networkError != null) {
      if (cacheException != null) {
        throw ApolloCompositeException(cacheException, networkError)
      }
      throw networkError
    }
  }
}
