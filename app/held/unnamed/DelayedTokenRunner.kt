/*
 * Schedules a delayed stop of a token's work and lets callers cancel that stop. A lock guards the
 * map of pending runnables, while posting and removing callbacks happen outside the lock.
 */
package unnamed

import java.util.concurrent.TimeUnit

class DelayedTokenRunner(
        val runnableScheduler: RunnableScheduler,
        val launcher: WorkLauncher
) {
    val delayMillis = TimeUnit.MINUTES.toMillis(90) // 1 and a half hours
    val lock = Any()

    val pending = mutableMapOf<ItemIdHolder, Runnable>()

    fun schedule(token: ItemIdHolder) {
        val cancel = Runnable { launcher.stopWork(token) }

        synchronized(lock) {
            // A second schedule for the same token replaces its map entry, so cancel then reaches
            // only the newer runnable.
            pending.put(token, cancel)
        }
        runnableScheduler.postDelayed(cancel, delayMillis)
    }

    fun cancel(token: ItemIdHolder) {
        val pendingRunnable = synchronized(lock) {
            pending.remove(token)
        }
        // This is null when the token was never scheduled or was already cancelled, and then no
        // callback is removed.
        pendingRunnable?.let { runnableScheduler.removeCallbacks(it) }
    }
}
