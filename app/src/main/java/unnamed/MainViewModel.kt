package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** BottomTabsManager's source tabs (nothing else lists them): My Feed, the start without a stored tab, first. */
class SourceTabs : ItemSource {
    override fun get(): List<Route> = listOf(
        Route.MyFeedRoute.MY_FEED, Route.TrendingRoute.TRENDING, Route.LatestRoute.LATEST,
        Route.MatchesRoute.MATCHES, Route.CompetitionsRoute.COMPETITIONS,
    )
}

class MainViewModel(val tabs: SectionModel) : ViewModel() {
    var initialized: Boolean = false
        private set
    private val _startDestination = MutableSharedFlow<TopLevelDestination>(replay = 1)
    /** The tab to open when the start popup asks for the start destination. */
    val startDestination: SharedFlow<TopLevelDestination> = _startDestination

    fun initialize() {
        initialized = true
    }

    /** The primary tab's destination (My Feed for a route that has none). */
    fun startTab(): TopLevelDestination = TopLevelDestination.fromPath(tabs.footer.value.path) ?: TopLevelDestination.MyFeed

    fun openStartDestination() {
        _startDestination.tryEmit(startTab())
    }
}
