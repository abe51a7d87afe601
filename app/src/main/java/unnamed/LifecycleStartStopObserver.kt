package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

interface LifecycleStartStopObserver : DefaultLifecycleObserver {
    /**
     * Empty default, so implementers override only the hooks they need.
     */
    fun start() {
    }

    fun onResumeCompat() {
        // By default do nothing
    }

    fun onPauseCompat() {
        // By default do nothing
    }
}
