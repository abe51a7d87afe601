/*
 * Measures a request's duration from a start timestamp given at construction to the interceptor's
 * clock, and logs a slow request as a non-fatal error with a coarse duration bucket.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

// Reports requests that took longer than a second as non-fatal errors
class LongHttpRequestReporter(
    private val interceptor: HttpInterceptor,
    private val startTime: Long,
) : suspend (Request) -> Unit {
    override suspend fun invoke(request: Request) {
        val endTime = interceptor.clock.now().timestamp
        val duration = endTime - startTime
        if (duration > 1000L) {
            // The bucket is the highest threshold exceeded, e.g. 4200 gives "3s+"; exactly 5000
            // also gives "3s+" because the comparisons are strict.
            val tookStr =
                when {
                    duration > 10000L -> "10"
                    duration > 5000L -> "5"
                    duration > 3000L -> "3"
                    duration > 2000L -> "2"
                    else -> "1"
                } + "s+"

            val logEntry = FcNonFatalException(
                ErrorType.LongRequest,
                "Request query: ${request.query}, duration: $duration, start: $startTime, end: $endTime. Took $tookStr",
            )
            interceptor.scope.logNonFatal(logEntry, false)
        }
    }
}
