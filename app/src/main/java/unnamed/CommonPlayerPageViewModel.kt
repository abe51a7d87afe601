/*
 * Loads one player's profile from a repository and turns it into a screen state: a header, Stats,
 * News and optional Career tabs, and a page ad. initialize writes the fetch result into loadState,
 * and data combines loadState with the season and competition filters, so changing a filter
 * rebuilds the tabs without fetching again. The selected tab index and the follow state are both
 * derived from data and only carry values once it is a Success. Until initialize runs, data stays
 * at Loading, and analytics calls are skipped while no Success state exists.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import unnamed.CardFragment as ArticleFragment
import unnamed.PlayerNationality as Nationality

/**
 * player is only the fallback passed to the Empty and Error states; playerFeed does the fetch,
 * while playerRepository supplies the date formatter and the article, stats and career mappers.
 */
class CommonPlayerPageViewModel(private val player: PlayerDetails?, private val playerUuid: PlayerUuid, initialTab: PlayerPageTabType?, private val playerRepository: PlayerRepository, private val playerSource: RepositoryHolder, private val followUseCase: FollowUseCase, private val dispatchers: CoroutineDispatchers, private val analyticsTracker: AnalyticsTracker6, private val logger: PlayerPageLogger, private val playerFeed: PlayerRepository) : BaseViewModel2() {
    /**
     * May hold a tab type that is never built, such as Career when there are no career items;
     * selectedTabIndex then falls back to index 0.
     */
    private val selectedTab = MutableStateFlow(initialTab)

    // Mutable state
    private val filters = MutableStateFlow(SelectedFilters(null, null))
    /**
     * None is shown as Loading; initialize resets to it before each fetch.
     */
    private val loadState = MutableStateFlow<State>(State.None)

    // This MUST be initialised after all other properties that are used inside the combine block.
    override val data: StateFlow<ScreenState4> = combine(loadState, filters) { k, selectedFilters ->
        when (k) {
            // Empty and Error carry the constructor's player so the page can still show whatever
            // details it was opened with.
            State.Empty -> ScreenState4.Empty(player)
            State.Error -> ScreenState4.Error(player)
            State.None -> ScreenState4.Loading
            is State.Success -> {
                val profile = k.value
                val competitionName = selectedFilters.competitionName
                // The header is rebuilt from the fetched profile, so it replaces the constructor's
                // player once loading succeeds.
                val header = PlayerDetails(profile.playerId, profile.name, profile.firstName, profile.lastName, profile.photo, profile.team)
                val tabsFactory = playerSource.tabsFactory
                val adProvider = tabsFactory.adProvider
                // The bio item is left out when the player has nothing to show in it
                val bio = PlayerPageItem.Bio(profile.nationality, profile.age, profile.shirtNumber, profile.birthDate, profile.position)
                    .takeUnless {
                        // The bio is dropped only when all five fields are empty; a profile with
                        // only age 27 still keeps it.
                        profile.nationality == null && profile.age == null && profile.shirtNumber == null &&
                            profile.birthDate == null && profile.position == PlayerPosition.Unknown
                    }
                // Both filters feed buildPlayerStats, so a new season or competition re-runs this
                // block and replaces the stats items while the other tabs are rebuilt unchanged.
                val statsTab = tabsFactory.createTab(
                    PlayerPageTabType.Stats,
                    immutableListOfNotNull(
                        PlayerPageItem.Ad(adProvider.tabAd()),
                        bio,
                        *tabsFactory.statsItemsMapper.buildPlayerStats(profile.stats, competitionName, selectedFilters.seasonName, profile.playerId),
                        PlayerPageItem.FollowCta(profile.name),
                    ),
                )
                val newsTab = tabsFactory.createTab(
                    PlayerPageTabType.News,
                    immutableListOfNotNull(
                        PlayerPageItem.Ad(adProvider.tabAd()),
                        tabsFactory.newsItemsMapper.map(profile.playerId, profile.articles),
                    ),
                )
                // The career tab is null when the mapper returns null or no items; at most the
                // first two items are shown, followed by the footer.
                val careerTab = tabsFactory.careerItemsMapper.map(profile.career)
                    ?.takeIf { !it.isEmpty() }
                    ?.let { careerItems ->
                        tabsFactory.createTab(
                            PlayerPageTabType.Career,
                            immutableListOfNotNull(
                                PlayerPageItem.Ad(adProvider.tabAd()),
                                careerItems.getOrNull(0),
                                careerItems.getOrNull(1),
                                PlayerPageItem.CareerFooter,
                            ),
                        )
                    }
                // careerTab can be null here, so the tab list can hold two or three entries.
                ScreenState4.Success(header, immutableListOfNotNull(statsTab, newsTab, careerTab), playerSource.adProvider.pageAd())
            }

        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState4.Loading)

    /**
     * Example: with tabs [Stats, News] and Career selected, indexOfFirst gives -1, which becomes
     * 0. Nothing is emitted before the first Success.
     */
    override val selectedTabIndex: Flow<Int> = combine(selectedTab, data.filterIsInstance<ScreenState4.Success>()) { t, state ->
        state.tabs.indexOfFirst { it.type == t }.takeIf { it != -1 } ?: 0
    }

    /**
     * Null means not loaded yet; onFollowClick treats it as a reason to do nothing.
     */
    override val isFollowed: Flow<Boolean?> = combine(followUseCase.isFollowed, data) { followed, state ->
        if (state is ScreenState4.Success) followed else null
    }

    override fun initialize() {
            // Logs a screen view each time the visible tab changes; distinctUntilChanged stops the
            // same tab being logged twice in a row, such as when a filter change re-emits data.
            viewModelScope.launch {
                combine(data.filterIsInstance<ScreenState4.Success>(), selectedTabIndex) { state, index ->
                    state.tabs.getOrNull(index)
                }.filterNotNull().distinctUntilChanged().collect(::logTab)
            }

            // Skips the fetch when a profile is already loaded, so calling initialize again does
            // not reload the page or show Loading again.
            if (data.value !is ScreenState4.Success) {
                loadState.update { State.None }
                viewModelScope.launch(dispatchers.io) {
                    loadState.update {
                        // A successful response without details or a details id becomes Empty, and
                        // a failed result becomes Error.
                        when (val res = playerFeed.fetchUserProfile(playerUuid.value)) {
                            is DataResult.Success -> {
                                val response = res.data
                                val playerData = response.player
                                val details = playerData.details
                                val id = details?.id
                                val profile = if (details != null && id != null) {
                                    val playerId = PlayerUuid(id)
                                    // Stays null when the response has no news items; the article
                                    // mapper then receives an empty list.
                                    val articles = playerData.news?.items?.let { items ->
                                        persistentListOf<ArticleFragment>().mutate { list ->
                                            for (item in items) {
                                                list.add(item.article)
                                            }
                                        }
                                    }
                                    val pageUrl = playerPageUrl(response.config.baseUrl, playerId)
                                    val photo = ImageUrl(details.image.url)
                                    val team = details.team
                                    // A missing team gives an empty id, name and logo rather than
                                    // a null team.
                                    val teamUuid = TeamUuid(team?.id ?: "")
                                    val teamName = team?.name ?: ""
                                    val teamLogo = team?.logo?.url?.let { ImageUrl(it) } ?: ImageUrl("")
                                    val playerTeam = PlayerTeam(teamUuid, teamName, logo = teamLogo)
                                    val position = toPlayerPosition(details.position)
                                    val nationality = details.nationality?.let {
                                        Nationality(it.name, ImageUrl(it.flag.url), it.code)
                                    }
                                    // A birth date the parser cannot read leaves birthDate null,
                                    // and the bio then has no date.
                                    val birthDate = details.birthDate?.toString()?.let { raw ->
                                        val formatter = playerRepository.dateFormatter
                                        formatter.parser.parse(raw)?.let { date ->
                                            formatter.format(date, DateFormatter.Pattern.DD__MM__YYYY)
                                        }
                                    }
                                    val articleItems = playerRepository.articleListMapper.map(
                                        articles ?: emptyList(),
                                        ArticleListMapper.Layout.FirstHeroRestThumbnail,
                                    )
                                    // Stats and career are both derived from the same statistics
                                    // block.
                                    val stats = playerRepository.statsMapper.map(response.player.details?.statistics)
                                    val career = playerRepository.careerMapper.map(response.player.details?.statistics)
                                    PlayerProfile(
                                        playerId, pageUrl, details.name, details.firstName, details.lastName, photo,
                                        playerTeam, position, nationality, details.shirtNumber, details.age, birthDate,
                                        articleItems, stats, career,
                                    )
                                } else {
                                    null
                                }
                                if (profile != null) State.Success(profile) else State.Empty
                            }
                            is DataResult.Error -> State.Error
                        }
                    }
                }
            }

    }

    override fun selectTab(p0: PlayerPageTabType) {
        selectedTab.update { p0 }
    }

    /**
     * Does nothing until data is a Success and the follow state is known.
     */
    override fun onFollowClick(fromHeader: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            val state = data.value
            if (state !is ScreenState4.Success) {
                return@launch
            }
            val player = state.header
            val isFollowed = isFollowed.first() ?: return@launch
            // The source label tells the analytics event whether the tap came from the header or
            // from the bottom call to action.
            val source = if (fromHeader) "player_header" else "player_bottomCTA"
            // The event is chosen from the state before follow is called: unfollow if currently
            // followed, otherwise follow.
            if (isFollowed) {
                analyticsTracker.trackUnfollow(AnalyticsTracker6.FollowType.Player, player.name, AnalyticsTracker6.ScreenType.Player, source)
            } else {
                analyticsTracker.trackFollow(AnalyticsTracker6.FollowType.Player, player.name, AnalyticsTracker6.ScreenType.Player, source)
            }
            followUseCase.follow(player.name, ImageUrl(""), null)
        }
    }

    /**
     * Ignored until the profile is loaded, so a filter cannot be set while loading.
     */
    override fun onSeasonSelected(seasonName: String?) {
        val state = data.value as? ScreenState4.Success ?: return

        // The compare-and-set loop retries if another call changed the filters in between, so a
        // concurrent competition change is not overwritten.
        while (true) {
            val current = filters.value
            val next = current.copy(seasonName = seasonName)
            if (filters.compareAndSet(current, next)) break
        }

        // Logged under the Stats screen name, because the filters only affect the stats tab.
        val params = mapOf(
            "screen_name" to logger.screenName(PlayerPageTabType.Stats),
            "player_id" to state.header.playerId.value,
            "player_local_name" to state.header.name,
        )
        logger.analytics.log("player_season_filter", params)
    }

    /**
     * Same flow as onSeasonSelected but for the competition field; the loop keeps a concurrent
     * season change intact.
     */
    override fun onCompetitionSelected(competitionName: String?) {
        val state = data.value as? ScreenState4.Success ?: return

        while (true) {
            val current = filters.value
            val next = current.copy(competitionName = competitionName)
            if (filters.compareAndSet(current, next)) break
        }

        val params = mapOf(
            "screen_name" to logger.screenName(PlayerPageTabType.Stats),
            "player_id" to state.header.playerId.value,
            "player_local_name" to state.header.name,
        )
        logger.analytics.log("player_comp_filter", params)
    }

    /**
     * Reads the header from the current data value, so it logs nothing unless the state is a
     * Success.
     */
    private fun logTab(tab: TabItem) = (data.value as? ScreenState4.Success)?.header?.let { header ->
        val screenName = logger.screenName(tab.type)
        val params = mapOf("player_id" to header.playerId.value, "player_local_name" to header.name)
        logger.analytics.logScreen(screenName, params)
    }

    /**
     * Both fields start null, and buildPlayerStats receives them as they are.
     */
    data class SelectedFilters(
        val competitionName: String?,
        val seasonName: String?,
    )

    /**
     * The raw load outcome; the data flow maps each case to a ScreenState4.
     */
    sealed class State {
        data class Success(val value: PlayerProfile) : State()
        data object Error : State()
        data object Empty : State()
        data object None : State()
    }
}
