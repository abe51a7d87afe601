/*
 * Keeps the request handle bound to a view and reacts when the view attaches or detaches.
 * obtainRequest reuses the current handle only on the main thread right after an attach. Otherwise
 * it cancels the pending job and creates a new handle. Attaching re-enqueues the observer's
 * request. Detaching cancels the observer's job and removes its lifecycle observers.
 */
package unnamed

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Job

internal class ViewAttachListener(val view: View) : View.OnAttachStateChangeListener {

  var request: ViewTargetHandle? = null
  var job: Job? = null
  var observer: RequestDisposable? = null
  var attached: Boolean = false

  @Synchronized
  fun obtainRequest(target: AwaitableDeferred<*>): ViewTargetHandle {
    val previous = request?.takeIf {
      Looper.myLooper() == Looper.getMainLooper() && attached
    }
    if (previous != null) {
      // Clearing the flag means only the first request after an attach reuses the handle.
      attached = false
      previous.result = target
      return previous
    }
    job?.cancel()
    job = null

    return ViewTargetHandle(view, target).also { request = it }
  }

  override fun onViewAttachedToWindow(v: View) {
    val disposable = observer ?: return
    attached = true
    disposable.imageLoader.enqueue(disposable.request)
  }

  override fun onViewDetachedFromWindow(v: View) {
    val observer = observer
    if (observer != null) {
      observer.job.cancel()
      val target = observer.target
      if (target is LifecycleTarget) {
        observer.lifecycle.removeObserver(target)
      }
      observer.lifecycle.removeObserver(observer)
    }
  }
}
