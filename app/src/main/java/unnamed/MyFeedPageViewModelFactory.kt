package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the view model of each MyFeed page (one per feed key) on the editorial repository. */
class MyFeedPageViewModelFactory(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    private val analytics: MyFeedAnalytics = MyFeedAnalytics(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyFeedPageState(repository, editionProvider, analytics = analytics) as T
}
