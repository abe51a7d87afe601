/*
 * Runs one deferred action chosen by kind, casting target and argument to the types that action
 * expects. Kind 0 swaps an IndexingScheduler's timer for a new one that runs the TimerTask at once
 * and then every 1000 ms, logging any failure instead of throwing it; any other kind hands
 * argument to target.
 */
package unnamed

import android.util.Log
import io.sentry.android.core.AppLifecycleIntegration
import java.util.Timer
import java.util.TimerTask

// kind selects which deferred action runs on target with argument.
internal class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val scheduler = target as IndexingScheduler
                val task = argument as TimerTask
                try {
                    scheduler.timer?.cancel()
                    scheduler.indexingJob = null
                    val timer = Timer()
                    try {
                        timer.scheduleAtFixedRate(task, 0L, 1000L)
                    } catch (e: Exception) {
                        // Cancel the new timer so its thread does not linger once the outer catch
                        // has logged the error.
                        timer.cancel()
                        throw e
                    }
                    scheduler.timer = timer
                } catch (e: Exception) {
                    Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                }
            }
            else -> (target as AppLifecycleIntegration).a(argument as SentryHub)
        }
    }
}
