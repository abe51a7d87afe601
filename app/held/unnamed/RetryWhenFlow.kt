/*
 * Collects the upstream into the collector repeatedly until a pass ends without a caught cause.
 * After each failure it asks the predicate whether to retry. The attempt count starts at 0 and
 * grows by one with each retry, and a refused retry rethrows the cause.
 */
package unnamed

class RetryWhenFlow(
    upstream: UpstreamFlow,
    retryPredicate: RetryWhenPredicate
) : Flow<Any?> {
    val upstream: Flow<Any?> = upstream
    val retryPredicate: ApolloRetryPredicate = retryPredicate

    override suspend fun collect(collector: FlowCollector<Any?>) {
        var attempt = 0L
        while (true) {

            val cause = TaskFactory.collectCatching(upstream, collector)

            if (cause == null) {
                // Complete
                return
            }

            val shouldRetry = retryPredicate.test(collector, cause, attempt)
            if (shouldRetry) {
                attempt++
            } else {
                throw cause
            }
        }
    }
}
