/*
 * Ties a coroutine Job to a Lifecycle. After start registers the observer, the destroy event
 * cancels the job, and onResumeCompat unregisters the observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Lifecycle observer that cancels [jobToManage] when the lifecycle is destroyed.
 */
class LifecycleDisposer(
    private val lifecycle: Lifecycle,
    private val jobToManage: Job,
) : LifecycleStartStopObserver {

    override fun onResumeCompat() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        jobToManage.cancel()
    }

    override fun start() {
        lifecycle.addObserver(this)
    }
}
