/*
 * Runs a suspending block on the scope's background dispatcher and deals with any thrown failure
 * in place: it is logged, then handed to onError if one was given.
 */
package unnamed

import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class ExecuteContinuation(
    private val scope: LandaZoCoroutineScope,
    private val onError: ((Throwable) -> Unit)?,
    private val block: suspend () -> Unit
) {
    class ExecuteBlockContinuation(
        private val block: suspend () -> Unit
    ) {
        suspend fun run() {
            block()
        }
    }

    suspend fun run() {
        try {
            withContext(scope.dispatchers.background()) { ExecuteBlockContinuation(block).run() }
        } catch (exception: Throwable) {
            Logger.error(exception.message.orEmpty(), exception)
            // Only HTTP failures also publish a network error event, always under the key
            // "default"; other exceptions are just logged and forwarded.
            if (exception is HttpException) {
                scope.errorEventUseCase.execute(key = "default", event = scope.errorEventCreator.createNetworkError(exception))
            }
            onError?.invoke(exception)
        }
    }
}
