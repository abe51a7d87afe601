package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The player page's view model as PlayerPageFragment calls it, over the tree's GetPlayerPageQuery for
 * the "playerUuid" in the page's [arguments] (the held CommonPlayerPageViewModel reads a player
 * response no query in the tree serves). Tabs: Stats (bio, then the career's totals for the chosen
 * competition and season), News (the latest headlines, when served), Career (one line per season).
 */
class PlayerPageViewModel(
    arguments: Bundle?,
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    private val followManager: FollowManager,
) : ViewModel() {
    private val playerUuid = PlayerUuid(arguments?.getString("playerUuid").orEmpty())
    private val fetch = editionPageFetch(repository, editionProvider, GraphqlClient.Operation.PlayerPage,
        { locale, edition, flags -> GetPlayerPageQuery(locale, edition, playerUuid.value, flags) }) { data ->
        data.playerPage.takeIf { it.player != null }
    }
    private val page = MutableStateFlow<PageLoadState<GetPlayerPageQuery.PlayerPage>>(PageLoadState.Loading)
    private val filters = MutableStateFlow<Pair<String?, String?>>(null to null)
    private val tabIndex = MutableStateFlow(0)

    val uiState: StateFlow<PlayerDetails> = combine(page, filters) { state, (competition, season) ->
        when (state) {
            PageLoadState.Loading -> PlayerDetails.Loading
            PageLoadState.Failed -> PlayerDetails.Error
            is PageLoadState.Loaded -> details(state.value, competition, season)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PlayerDetails.Loading)

    val currentTabIndex: Flow<Int> = tabIndex

    /** Null until the player is loaded, then whether FollowManager holds the player. */
    val isFollowing: Flow<Boolean?> = combine(followManager.followed, uiState) { followed, state ->
        if (state is PlayerDetails.Success) playerUuid in followed else null
    }

    /** A loaded player is kept; any other state loads again. */
    fun onStart() {
        if (uiState.value !is PlayerDetails.Success) retry()
    }

    fun retry() {
        page.value = PageLoadState.Loading
        viewModelScope.launch { page.value = fetch()?.let { PageLoadState.Loaded(it) } ?: PageLoadState.Failed }
    }

    fun toggleFollow() {
        if (uiState.value is PlayerDetails.Success) followManager.toggle(playerUuid)
    }

    fun changeTab(tab: PlayerPageTab) {
        val tabs = (uiState.value as? PlayerDetails.Success)?.tabs ?: return
        tabs.indexOfFirst { it.name == tab }.takeIf { it != -1 }?.let { tabIndex.value = it }
    }

    fun onTabClick(tab: PlayerPageFcTab) = changeTab(tab.data.name)

    fun setCompetitionFilter(competition: String?) = filters.update { it.copy(first = competition) }

    fun setSeasonFilter(season: String?) = filters.update { it.copy(second = season) }

    /** The player query serves its one page of news: nothing more to load. */
    fun loadMore() = Unit

    private fun details(page: GetPlayerPageQuery.PlayerPage, competition: String?, season: String?): PlayerDetails {
        val player = page.player!!
        val career = player.career.orEmpty().filterNotNull()
        val chosen = career.filter {
            (competition == null || it.competition?.name == competition) && (season == null || it.season?.name == season)
        }.mapNotNull { it.stats }
        val bio = listOfNotNull(player.position?.name, player.nationality?.name, player.shirtNumber?.let { "#$it" }, player.age?.toString())
        val totals = if (chosen.isEmpty()) emptyList() else listOf(
            "Appearances ${chosen.sumOf { it.appearances ?: 0 }}",
            "Goals ${chosen.sumOf { it.goals ?: 0 }}",
            "Assists ${chosen.sumOf { it.assists ?: 0 }}",
        )
        val news = page.latestNews?.cards.orEmpty().map { it.cardFragment.headline }
        val tabs = persistentListOf<TabItem>().builder().apply {
            add(TabItem(PlayerPageTab.Stats, (bio + totals).toImmutableList()))
            if (news.isNotEmpty()) add(TabItem(PlayerPageTab.News, news.toImmutableList()))
            if (career.isNotEmpty()) add(TabItem(PlayerPageTab.Career, career.map { entry ->
                listOfNotNull(entry.season?.name, entry.team?.name, entry.competition?.name).joinToString(" · ") +
                    (entry.stats?.let { ": ${it.appearances ?: 0} / ${it.goals ?: 0}" } ?: "")
            }.toImmutableList()))
        }.build()
        val filterValues = PlayerFilters(
            career.mapNotNull { it.competition?.name }.distinct().toImmutableList(),
            career.mapNotNull { it.season?.name }.distinct().toImmutableList(),
            competition,
            season,
        )
        return PlayerDetails.Success(player, tabs, filterValues, player.name)
    }
}
