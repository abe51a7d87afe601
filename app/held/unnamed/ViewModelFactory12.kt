/*
 * A factory that builds a new MyFeedPageState from the three given dependencies on every call.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory12(
    private val source: PagingRepository,
    private val settings: RequestMapper,
    private val dependencies: TabAnalytics
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so callers must request MyFeedPageState.
        return MyFeedPageState(source, settings, dependencies) as T
    }
}
