package unnamed

import com.apollographql.apollo3.exception.ApolloException

// Decides whether a failed watch is retried; only Apollo errors qualify
private class ApolloRetryPredicate(private val interceptor: ApolloCallDeferredJob) :
    suspend (FlowCollector<*>, Throwable?, Long) -> Boolean {

    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable?, attempt: Long): Boolean {
        return if (e is ApolloException) {
            // For Apollo errors the interceptor makes the retry decision, given the attempt count.
            interceptor.takeCurrentJob(attempt)
        } else {
            false
        }
    }
}
