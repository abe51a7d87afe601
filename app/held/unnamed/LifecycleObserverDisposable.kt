/*
 * Disposal first removes the stop observer from the lifecycle and then releases the presenter, in
 * that order.
 */
package unnamed

import androidx.lifecycle.Lifecycle

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleStopObserver,
    private val presenter: ArticleFragmentHost
) : Disposable {

    override fun dispose() {
        lifecycle.removeObserver(observer)
        presenter.release()
    }
}
