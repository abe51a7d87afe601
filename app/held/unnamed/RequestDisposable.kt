/*
 * Binds one image request to a view target's request manager and a lifecycle, so a view keeps at
 * most one live request. start registers this observer, re-adds a lifecycle-aware target, then
 * cancels and unregisters the manager's earlier observer and takes its place. onPauseCompat
 * returns while the view is attached to a window; otherwise it does the same swap and throws a
 * CancellationException. onDestroy, under the manager's lock, cancels the manager's job, launches
 * a dispose coroutine on the immediate main dispatcher and clears the stored request.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException

class RequestDisposable(
    val request: ImageRequest,
    val imageLoader: RequestContext,
    val target: Target<*>,
    val lifecycle: Lifecycle,
    val job: Job,
) : LifecycleStartStopObserver {

    override fun start() {
        val lifecycle = this.lifecycle
        lifecycle.addObserver(this)
        this.target.let {
            if (it is LifecycleObserver) {
                // Removing and re-adding places the target after this observer in the lifecycle's
                // registration order.
                lifecycle.removeObserver(it)
                lifecycle.addObserver(it)
            }
        }

        val requestManager = CoilUtils.getRequestManager(this.target.view)
        val previous = requestManager.observer
        if (previous != null) {
            // The displaced request's job is cancelled and both its observers removed, so it gets
            // no further lifecycle events.
            previous.job.cancel(null)
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) {
                previous.lifecycle.removeObserver(previousTarget)
            }
            previous.lifecycle.removeObserver(previous)
        }
        requestManager.observer = this
    }

    override fun onPauseCompat() {
        val target = this.target
        if (target.view.isAttachedToWindow()) {
            return
        }

        val requestManager = CoilUtils.getRequestManager(target.view)
        val previous = requestManager.observer
        if (previous != null) {
            previous.job.cancel(null)
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) {
                previous.lifecycle.removeObserver(previousTarget)
            }
            previous.lifecycle.removeObserver(previous)
        }
        requestManager.observer = this

        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun onDestroy(owner: LifecycleOwner) {

        val requestManager = CoilUtils.getRequestManager(this.target.view)
        synchronized(requestManager) {
            requestManager.job?.cancel(null)
            requestManager.job = EmptyScope.launch(
                MainDispatcherLoader.mainDispatcher.immediate,
                block = ViewTargetDisposeCoroutine(requestManager, null),
            )
            requestManager.request = null
        }
    }
}
