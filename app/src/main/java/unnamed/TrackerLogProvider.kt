package unnamed

import android.util.Log

/**
 * Builds the log AnalyticsTracker5 writes its readable screen and event lines to (logcat).
 */
class TrackerLogProvider : () -> Logger5 {
    override fun invoke(): Logger5 = object : Logger5 {
        override fun log(message: String) {
            Log.d("AnalyticsTracker", message)
        }
    }
}
