package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nornera.mobile.kmm.core.edition.model.Edition

/** Makes the view model of each MyFeed page (one per feed key) on the editorial repository. */
class MyFeedPageViewModelFactory(
    private val repository: FcApiEditorialRepository,
    private val edition: Edition,
    private val analytics: MyFeedAnalytics = MyFeedAnalytics(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyFeedPageState(repository, edition, analytics = analytics) as T
}
