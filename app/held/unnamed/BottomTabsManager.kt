package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Tab order is the selected primary tab, then the other source tabs, then an optional betting tab.
 * An available content card may be inserted among them.
 */
internal class BottomTabsManager(
    private val settings: PreferenceStore,
    private val appConfig: RemoteConfig,
    private val localeProvider: LabelFormatter,
    private val imageUrlResolver: UrlNormalizer,
    private val clock: StateHolder4,
    reachabilityObserver: ReachabilityObserver,
    itemSource: ItemSource,
    private val userSession: Config2,
    scope: CoroutineScopeHolder3,
) : SectionModel {

    private val tabs: List<Route> = itemSource.get()
    private val highlightedItem = MutableStateFlow<Route.OptionalRoute?>(value = null)
    /**
     * Restores the last primary tab from settings. A missing or unknown path falls back to the
     * first source tab, and tabs.first() throws if the source is empty.
     */
    private val selectedTab = MutableStateFlow(
        value = settings.getString(key = SETTINGS_LAST_PRIMARY_TAB_KEY)?.let { primaryRoute ->
            when (primaryRoute) {
                "competitions" -> Route.CompetitionsRoute.COMPETITIONS
                "matches" -> Route.MatchesRoute.MATCHES
                "my_feed" -> Route.MyFeedRoute.MY_FEED
                "latest" -> Route.LatestRoute.LATEST
                "trending" -> Route.TrendingRoute.TRENDING
                "betting" ->
                    Route.BettingRoute(
                        country =
                            if (localeProvider.getCountry(LetterCase.Lowercase) == "gb")
                                Country.UnitedKingdom
                            else Country.Default
                    )
                else -> null
            }
        } ?: tabs.first()
    )

    /**
     * The session value is ignored, but its emissions trigger a rebuild, and buildTabs reads the
     * session for the edition name. The initial value is built during construction.
     */
    private val bottomTabsOrder: StateFlow<List<Route>> =
        combine(
            selectedTab,
            userSession.sessionFlow(),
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

    override fun getTitle(): StateFlow<List<Route>> = bottomTabsOrder
    override fun getItems(): List<Route> = tabs
    override fun getHeader(): StateFlow<Route.OptionalRoute?> = highlightedItem

    override fun getFooter(): StateFlow<Route> = selectedTab
    override fun addItem(tab: Route) {
        // Reselecting the current tab writes nothing to settings.
        if (tab == selectedTab.value) return
        selectedTab.value = tab
        // On the next start, the stored path is matched against the strings in the selectedTab
        // initializer.
        settings.putString(key = SETTINGS_LAST_PRIMARY_TAB_KEY, value = tab.path)
    }

    /**
     * Null when no betting edition matches the user's country code.
     */
    private fun getCurrentEditionName(): String? {
        val countryCode = userSession.sessionFlow().value.user.countryCode
        return appConfig.bettingEditions().editions.find {
            it.code == countryCode
        }?.textHeader
    }

    private fun buildTabs(
        primaryRoute: Route,
        hasBettingConfig: Boolean,
    ): List<Route> {
        val tabs: MutableList<Route> = mutableListOf()
        tabs.add(primaryRoute)
        // minus drops the first occurrence of the primary route, so it is not listed twice.
        tabs.addAll(this.tabs.minus(primaryRoute))
        if (hasBettingConfig) {
            tabs.add(
                Route.BettingRoute(
                    country =
                        if (localeProvider.getCountry(LetterCase.Lowercase) == "gb")
                            Country.UnitedKingdom
                        else Country.Default,
                    editionName = getCurrentEditionName()
                )
            )
        }
        // Only the first card available now is used. A null card list counts as empty.
        val currentTab = (appConfig.contentCards ?: emptyList())
            .firstOrNull { it.isItemAvailable() }
            ?.let {
                when (it) {
                    is ContentCard.WebCard ->
                        Route.OptionalRoute.WebViewRoute(
                            path = it.title,
                            icon = it.toIconType(),
                            tabIndex = it.tabIndex,
                            url = imageUrlResolver.normalize(it.link),
                        )
                    is ContentCard.CompetitionCard ->
                        Route.OptionalRoute.CompetitionViewRoute(
                            uuid = CompetitionUuid(value = it.uuid),
                            icon = it.toIconType(),
                            tabIndex = it.tabIndex,
                            name = it.title,
                        )
                }
            }
        // Every rebuild sets the header, including during construction, and clears it to null when
        // no card applies.
        highlightedItem.update {
            currentTab
        }
        currentTab?.let {
            when {
                // Index 0 is refused, so the card never goes before the primary tab. A missing or
                // refused index appends at the end.
                it.tabIndex != null && this.tabs.isValidInsertIndex(index = it.tabIndex) ->
                    tabs.add(
                        index = it.tabIndex,
                        element = currentTab
                    )
                else -> tabs.add(element = currentTab)
            }
        }

        return tabs
    }

    /**
     * Available when the locale country is allowed (an empty list allows all) and now lies in
     * [startDate, endDate). A missing bound is open.
     */
    private fun ContentCard.isItemAvailable(): Boolean {
        val appTime = clock.getProvider()
        val isCountryAvailable = allowedCountries.contains(element = localeProvider.getCountry(LetterCase.Lowercase)) || allowedCountries.isEmpty()
        val isStartDateValid = startDate?.value?.let { appTime.value >= it } ?: true
        val isEndDateValid = endDate?.value?.let { appTime.value < it } ?: true
        return isCountryAvailable && isStartDateValid && isEndDateValid
    }

    /**
     * For a four-tab source list, indices 1 through 5 pass.
     */
    private fun List<Route>.isValidInsertIndex(index: Int): Boolean = index > 0 && index <= size + 1
    /**
     * Unknown icon names get the default icon.
     */
    private fun ContentCard.toIconType(): IconType =
        when(icon) {
            "ico-copa" -> IconType.CopaAmerica
            "ico-euro" -> IconType.Euro
            "ico-goal50" -> IconType.Goal50
            else -> IconType.Default
        }

    private companion object {
        /**
         * Settings key holding the last primary tab's path.
         */
        const val SETTINGS_LAST_PRIMARY_TAB_KEY = "primary_tab"
    }
}
