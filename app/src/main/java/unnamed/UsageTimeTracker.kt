/*
 * Adds the whole seconds elapsed since the session's stored start timestamp to a running total
 * kept in the expiry field, which totalTime also reads.
 */
package unnamed

import java.util.concurrent.TimeUnit

class UsageTimeTracker(val prefs: UserSession) {
    val totalTime: Long
        get() = prefs.expiry

    fun accumulateTime() {
        val start = prefs.timestamp
        val now = System.currentTimeMillis()

        // When there is no positive start, the start becomes the current time and adds 0. For
        // example, a start of 1000 ms and now of 4500 ms gives 3500 ms, which truncates to 3
        // seconds.
        val startTime = if (start > 0) {
            start
        } else {
            System.currentTimeMillis()
        }

        val currentSessionTime = now - startTime
        val currentSessionTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(currentSessionTime)

        prefs.expiry = prefs.expiry + currentSessionTimeInSeconds
    }
}
