/*
 * Sends one element to a channel from a coroutine and returns the outcome as a channel result
 * instead of throwing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TrySendBlockingContinuation(
    private val channel: SendPort<Any?>,
    private val element: Any?
) {

    suspend fun CoroutineScope.invokeSuspend(): ChannelResult<Unit> {
        val result = runCatching {
            channel.send(
                element = element
            )
        }
        // Any thrown failure becomes a Closed result carrying that exception.
        return ChannelResult(if (result.isSuccess) Unit else ChannelResult.Closed(result.exceptionOrNull()))
    }
}
