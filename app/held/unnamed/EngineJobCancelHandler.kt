/*
 * Handles the end of an engine job by settling the request callback. A non-null cause fails it
 * with an "Engine failed" error wrapping that cause, and a null cause completes it. Either path
 * logs a trace line first.
 */
package unnamed

class EngineJobCancelHandler(
    private val callback: RequestCallback,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            HttpRequestLifecycleKeys.logger.trace("Cancelling request because engine Job failed with error: $cause")
            callback.fail(
                ArgumentsFactory.create("Engine failed", cause)
            )
        } else {
            HttpRequestLifecycleKeys.logger.trace("Cancelling request because engine Job completed")
            callback.complete()
        }
    }
}
