/*
 * Maintains the bottom-tab order: the selected primary tab first, then the remaining configured
 * tabs, an optional betting tab and an optional remotely configured extra tab. The selection is
 * restored from settings and saved on change. Combining it with the edition state and the
 * reachability flag rebuilds the list, which is shared eagerly in the given scope. Each rebuild
 * also publishes the extra tab, or null, as the highlighted item.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

internal class BottomTabsManager(
    private val settings: KeyValueStore,
    private val appConfig: RemoteConfig,
    private val localeProvider: LabelFormatter,
    private val imageUrlResolver: UrlNormalizer,
    private val clock: StateHolder4,
    reachabilityObserver: ReachabilityObserver,
    itemSource: ItemSource,
    private val userSession: EditionProvider,
    scope: CoroutineScope,
) : SectionModel() {

    /**
     * Must be non-empty when no stored route matches, since the initial selection then falls back
     * to its first element.
     */
    private val tabs: List<Route> = itemSource.get()
    private val highlightedItem = MutableStateFlow<Route.OptionalRoute?>(value = null)
    /**
     * Unknown or missing names fall back to the first tab; "betting" gets GBP only when the
     * lowercase label is "gb".
     */
    private val selectedTab = MutableStateFlow(
        value = settings.getString(SETTINGS_LAST_PRIMARY_TAB_KEY)?.let { primaryRoute ->
            when (primaryRoute) {
                "competitions" -> Route.CompetitionsRoute.COMPETITIONS
                "matches" -> Route.MatchesRoute.MATCHES
                "my_feed" -> Route.MyFeedRoute.MY_FEED
                "latest" -> Route.LatestRoute.LATEST
                "trending" -> Route.TrendingRoute.TRENDING
                "betting" ->
                    Route.Betting(
                        type =
                            if (localeProvider.resolveLabel(LetterCase.Lowercase) == "gb")
                                BettingType.GBP
                            else BettingType.Default
                    )
                else -> null
            }
        } ?: tabs.first()
    )

    /**
     * The edition value is ignored and combined only to trigger rebuilds. The initial value is
     * built synchronously from current values, so readers get a list before the first emission.
     */
    private val bottomTabsOrder: StateFlow<List<Route>> =
        combine(
            selectedTab,
            userSession.editionState(),
            reachabilityObserver.observe(),
        ) { selectedPrimaryRoute, _, hasBettingConfig ->
            buildTabs(
                primaryRoute = selectedPrimaryRoute,
                hasBettingConfig = hasBettingConfig,
            )
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = buildTabs(
                primaryRoute = selectedTab.value,
                hasBettingConfig = reachabilityObserver.observe().value,
            ),
        )

    override val title: StateFlow<List<Route>> get() = bottomTabsOrder
    override fun getItems(): List<Route> = tabs
    override val header: StateFlow<Route.OptionalRoute?> get() = highlightedItem

    override val footer: StateFlow<Route> get() = selectedTab
    /**
     * Reselecting the current tab does nothing. Otherwise, publishing the tab rebuilds the order,
     * and its path is stored for the next start.
     */
    override fun addItem(tab: Route) {
        if (tab == selectedTab.value) return
        selectedTab.value = tab
        settings.putString(SETTINGS_LAST_PRIMARY_TAB_KEY, tab.path)
    }

    /**
     * Null when no configured edition code matches the current edition.
     */
    private fun getCurrentEditionName(): String? {
        val countryCode = userSession.editionState().value.edition.code
        return appConfig.bettingArticleDisclaimers.editions.find {
            it.code == countryCode
        }?.textHeader
    }

    private fun buildTabs(
        primaryRoute: Route,
        hasBettingConfig: Boolean,
    ): List<Route> {
        // With tabs [A, B, C] and primary B this gives B, A, C, then betting if allowed, then the
        // extra tab.
        val tabs: MutableList<Route> = mutableListOf()
        tabs.add(primaryRoute)
        tabs.addAll(this.tabs.minus(primaryRoute))
        if (hasBettingConfig && primaryRoute !is Route.Betting) {
            tabs.add(
                Route.Betting(
                    type =
                        if (localeProvider.resolveLabel(LetterCase.Lowercase) == "gb")
                            BettingType.GBP
                        else BettingType.Default,
                    bettingDisclaimerHeader = getCurrentEditionName()
                )
            )
        }
        // Only the first available card becomes the extra tab; a null config means there is none.
        val currentTab = (appConfig.optionalBottomTabConfig ?: emptyList())
            .firstOrNull { it.isItemAvailable() }
            ?.let {
                when (it) {
                    is ContentCard.WebView ->
                        Route.OptionalRoute.WebView(
                            title = it.title,
                            icon = it.toIconType(),
                            tabIndex = it.tabIndex,
                            link = imageUrlResolver.normalize(it.link),
                        )
                    is ContentCard.CompetitionView ->
                        Route.OptionalRoute.CompetitionView(
                            uuid = CompetitionUuid(value = it.uuid),
                            icon = it.toIconType(),
                            tabIndex = it.tabIndex,
                            title = it.title,
                        )
                }
            }
        // Also set to null when no card is available, which clears the highlight.
        highlightedItem.update {
            currentTab
        }
        currentTab?.let {
            when {
                // Index 2 in [B, A, C] gives [B, A, X, C]. A null, zero or out-of-range index
                // appends instead, so the primary tab stays first.
                it.tabIndex != null && tabs.isValidInsertIndex(index = it.tabIndex!!) ->
                    tabs.add(
                        index = it.tabIndex!!,
                        element = currentTab
                    )
                else -> tabs.add(element = currentTab)
            }
        }

        return tabs
    }

    private fun ContentCard.isItemAvailable(): Boolean {
        val appTime = clock.getProvider()
        val isCountryAvailable = allowedCountries.contains(element = localeProvider.resolveLabel(LetterCase.Lowercase)) || allowedCountries.isEmpty()
        // A missing date leaves that bound open; the start is inclusive and the end exclusive, and
        // an empty country list allows all countries.
        val isStartDateValid = startDate?.value?.let { appTime.value >= it } ?: true
        val isEndDateValid = endDate?.value?.let { appTime.value < it } ?: true
        return isCountryAvailable && isStartDateValid && isEndDateValid
    }

    /**
     * For a four-tab list, indices 1 through 4 pass.
     */
    private fun List<Route>.isValidInsertIndex(index: Int): Boolean = index > 0 && index <= size
    /**
     * Any other icon name maps to PREMIER.
     */
    private fun ContentCard.toIconType(): TabIcon =
        when(icon) {
            "ico-copa" -> TabIcon.COPA
            "ico-euro" -> TabIcon.EURO
            "ico-goal50" -> TabIcon.Goal50
            else -> TabIcon.PREMIER
        }

    private companion object {
        const val SETTINGS_LAST_PRIMARY_TAB_KEY = "primary_tab"
    }
}
