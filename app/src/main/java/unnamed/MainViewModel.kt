package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The selected bottom tab, restored from the "primary_tab" preference; a missing or unknown value
 * falls back to My Feed. As the tree's SectionModel it gives the tabs as routes (title: the primary
 * tab first), the primary tab (footer) and takes a new one (addItem, the Settings primary-tab list).
 */
class TabSelection(private val preferences: SharedPreferences) : SectionModel() {
    private val selected = MutableStateFlow(
        TopLevelDestination.fromPath(preferences.getString(KEY, null)) ?: TopLevelDestination.MyFeed
    )

    fun selected(): StateFlow<TopLevelDestination> = selected

    fun select(tab: TopLevelDestination) {
        if (tab == selected.value) return
        selected.value = tab
        preferences.edit().putString(KEY, tab.path).apply()
        primary.value = routeOf(tab)
        order.value = ordered(primary.value)
    }

    private val routes: List<Route> = listOf(
        Route.MyFeedRoute.MY_FEED, Route.TrendingRoute.TRENDING, Route.LatestRoute.LATEST,
        Route.MatchesRoute.MATCHES, Route.CompetitionsRoute.COMPETITIONS,
    )
    private val primary = MutableStateFlow(routeOf(selected.value))
    private val order = MutableStateFlow(ordered(primary.value))

    override val title: StateFlow<List<Route>> = order
    override val header: StateFlow<Route.OptionalRoute?> = MutableStateFlow(null)
    override val footer: StateFlow<Route> = primary
    override fun getItems(): List<Route> = routes

    override fun addItem(item: Route) {
        TopLevelDestination.fromPath(item.path)?.let(::select)
    }

    private fun routeOf(tab: TopLevelDestination): Route =
        if (tab == TopLevelDestination.Betting) Route.Betting(BettingType.Default)
        else routes.firstOrNull { it.path == tab.path } ?: Route.MyFeedRoute.MY_FEED

    private fun ordered(primary: Route): List<Route> = listOf(primary) + (routes - primary)

    private companion object {
        const val KEY = "primary_tab"
    }
}

class MainViewModel(val tabs: TabSelection) : ViewModel() {
    var initialized: Boolean = false
        private set
    private val _startDestination = MutableSharedFlow<TopLevelDestination>(replay = 1)
    /** The tab to open when the start popup asks for the start destination. */
    val startDestination: SharedFlow<TopLevelDestination> = _startDestination

    fun initialize() {
        initialized = true
    }

    fun openStartDestination() {
        _startDestination.tryEmit(tabs.selected().value)
    }
}
