/*
 * Picks one of two deferred actions by tag. Tag 0 logs a fragment strict-mode violation and then
 * rethrows it. Any other tag shuts down the second object, using a timeout read from the first.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.strictmode.Violation

class DeferredActionRunnable(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        if (tag == 0) {
            val message = first as String?
            val violation = second as Violation
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
            throw violation
        }

        val sentryComponent = first as io.sentry.d
        (second as TimedShutdown).shutdown(sentryComponent.a.getShutdownTimeoutMillis())
    }
}
