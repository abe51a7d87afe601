package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Sends the elements of [flow] to this producer. If [flow] emits nothing within
 * [timeoutMillis], the value from [defaultValue] is sent instead.
 * An error from [flow] closes the producer with that error.
 */
suspend fun <T> ProducerScope<T>.FlowWithTimeout(
    flow: Flow<T>,
    timeoutMillis: Long,
    defaultValue: () -> T
) {
    // The timer runs alongside collection and sends the default only if no element arrives within
    // timeoutMillis.
    val timeoutJob = launch {
        delay(timeoutMillis)
        send(defaultValue())
    }

    flow
        .catch { cause -> close(cause) }
        .collect { value ->
            // An element arrived, so the timeout is no longer needed
            timeoutJob.cancel()
            send(value)
        }

    // Keeps the producer open after the flow completes, until the channel is closed, and stops the
    // timer on close.
    awaitClose { timeoutJob.cancel() }
}
