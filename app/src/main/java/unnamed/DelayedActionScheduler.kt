/*
 * Runs an action repeatedly in a coroutine loop that is restarted on each start(). The first start
 * time is kept across restarts and stops.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DelayedActionScheduler(
    val scope: CoroutineScope,
    val clock: TimeProvider,
) : RefreshScheduler {

    var job: Job? = null

    /**
     * -100L marks that no start time has been recorded yet; the clock is read only on the first
     * start().
     */
    var startMillis: Long = -100L

    /**
     * Any running loop is cancelled first, so at most one job stays referenced. The interval is in
     * seconds: 5 becomes 5000 ms.
     */
    override fun start(action: suspend () -> Unit, interval: Int) {
        stop()
        val intervalMillis = interval * 1_000L
        if (startMillis == -100L) {
            startMillis = clock.now().value
        }
        job = scope.launch { RefreshLoop(this@DelayedActionScheduler, intervalMillis, action).run(this) }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }
}
