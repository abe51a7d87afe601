/*
 * Runs action over and over while the scope is active, starting each run about intervalMillis
 * after the last one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RefreshLoop(
    private val refresher: DelayedActionScheduler,
    private val intervalMillis: Long,
    private val action: suspend () -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val elapsed = refresher.clock.now().value - refresher.startMillis
            // For example, a 60000 ms interval with 15000 ms elapsed waits 45000 ms, and an
            // overdue run starts at once.
            val delayMillis = (intervalMillis - elapsed).coerceAtLeast(0L)
            kotlinx.coroutines.delay(delayMillis)

            // The start time is reset before action runs, so the action's own run time counts
            // toward the next interval.
            refresher.startMillis = refresher.clock.now().value
            action()
        }
    }
}
