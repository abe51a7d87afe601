/*
 * Logs app_in_foreground when the observed lifecycle starts and app_in_background when it stops,
 * each with no event parameters.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(val tracker: ServiceHolder) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        tracker.service.logEvent("app_in_foreground", emptyMap())
    }

    override fun onStop(owner: LifecycleOwner) {
        tracker.service.logEvent("app_in_background", emptyMap())
    }
}
