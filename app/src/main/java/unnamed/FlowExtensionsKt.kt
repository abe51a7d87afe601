/*
 * Flow helpers for delaying emissions and for suspending until a value matches.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

/**
 * combine waits for the timer flow, so nothing is emitted before timeout milliseconds pass. After
 * that, upstream values pass through.
 */
fun <T> Flow<T>.createTimeoutFlow(timeout: Long): Flow<T> =
    combine(
        flow {
            delay(timeout)
            emit(Unit)
        }
    ) { activity, _ ->
        activity
    }

/**
 * Returns once c first holds, because takeWhile stops collection there.
 */
public suspend fun <T : Any> ObservableValue<T>.waitUntil(c: suspend (T) -> Boolean) {
    takeWhile { !c(it) }.collect { }
}
