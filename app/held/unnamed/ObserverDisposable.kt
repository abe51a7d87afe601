/*
 * Removes a lifecycle observer and records a pager's current page when a Compose DisposableEffect
 * leaves composition.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.google.accompanist.pager.PagerState

class ObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    private val tracker: SelectedEntity,
    private val contentId: ContentId,
    private val pagerState: PagerState,
) : DisposableEffectResult {
    /**
     * The observer is removed before the page is saved, so the final save here is the last one.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
        val page = pagerState.currentPage
        tracker.savePage(contentId, page)
    }
}
