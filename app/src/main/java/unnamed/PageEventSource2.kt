/*
 * Fetches one competition's page from the editorial GraphQL API and turns it into a
 * CompetitionPageContent whose state callers observe. The class overrides BasePageFetcher's hooks:
 * fetch builds and runs the query, getFetchFunction's mapper turns the raw data into page content,
 * and getRefreshInterval supplies the polling period. The base class publishes results on
 * stateFlow, and state re-expresses them as DataSource states. The competition uuid and the
 * edition provider are the only inputs; the edition is read again on every fetch.
 */
package unnamed

import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Fetches [competitionUuid]'s competition page from the GraphQL API in the selected edition and keeps it fresh
 * (CommonCompetitionPageViewModel's form; the held PageEventSource is another version, a sharing policy). A page
 * without its competition is Empty.
 */
class PageEventSource(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    private val competitionUuid: CompetitionUuid,
    refreshScheduler: RefreshScheduler,
    logger: Logger2,
) : BasePageFetcher<GetCompetitionPageQuery.Data, CompetitionPageContent>(refreshScheduler, logger, "CompetitionPageRefresh") {

    /**
     * Maps each PageState to the matching DataSource.State one to one, so each emission of
     * stateFlow gives exactly one state here; only Success carries its content across.
     */
    val state: Flow<DataSource.State<CompetitionPageContent>> = stateFlow.map {
        when (it) {
            PageState.Loading -> DataSource.State.Loading
            PageState.Error -> DataSource.State.Error
            PageState.Empty -> DataSource.State.Empty
            is PageState.Success -> DataSource.State.Data(it.data)
        }
    }

    /**
     * Delegates straight to the base class's startListeningForChanges, so how long it suspends and
     * how it cancels follow that call.
     */
    suspend fun start() = startListeningForChanges()

    /** The served page has no rounds to load per match-list tab: the tap is logged. */
    suspend fun selectTab(group: CompetitionMatchListGroupType) = log("selectTab $group")

    /**
     * The edition code is read from editionState at call time rather than held, so an edition
     * switch takes effect on the next fetch. A null answer from the repository becomes an Error
     * with FetchError.NoData, never an empty Success.
     */
    override suspend fun fetch(): DataResult<GetCompetitionPageQuery.Data, FetchError> {
        val edition = editionProvider.editionState().value.edition.code
        val query = GetCompetitionPageQuery(repository.locale, edition, competitionUuid.value, repository.tokenProvider.get())
        val data = repository.fetch(query, GraphqlClient.Operation.CompetitionPage)
        return if (data != null) DataResult.Success(data) else DataResult.Error(FetchError.NoData)
    }

    /**
     * Returns null when the page has no competition, which the class KDoc treats as Empty. Null
     * news, video or match entries, and entries lacking their fragment, are dropped by mapNotNull;
     * a missing latestNews or latestVideos gives an empty list through orEmpty. Colors is always
     * null here.
     */
    override fun getFetchFunction(): (GetCompetitionPageQuery.Data) -> CompetitionPageContent? = { data ->
        data.competitionPage.let { page ->
            page.competition?.let { competition ->
                CompetitionPageContent(
                    uuid = CompetitionUuid(competition.id),
                    name = competition.name,
                    imageUrl = ImageUrl(competition.image.url),
                    colors = null,
                    areaUuid = competition.area?.let { AreaUuid(it.id) },
                    // The query's ProviderType knows no Enet provider: no Enet id is read.
                    enetId = null,
                    news = page.latestNews?.cards.orEmpty().mapNotNull { it?.cardFragment },
                    highlights = page.latestVideos?.cards.orEmpty().mapNotNull { it?.cardFragment },
                    matchListGroups = page.summaryMatches.mapNotNull { it?.matchFragment },
                    teams = page.teams.mapNotNull { it?.teamFragment },
                    standings = page.total?.competitionPageStandingsFragment,
                    teamStats = page.teamsStats?.run {
                        // Builds up to four team categories in the order listed, and categories
                        // drops any whose rows are all null. For example, goals [null, a] and
                        // redCards [] give one goals category with row a and no red cards
                        // category. A null teamsStats yields an empty list through the orEmpty
                        // after run.
                        categories(
                            listOf(
                                R.string.page_player_stats_goals to goals.map { it?.teamsStatsGroupFragment },
                                R.string.page_player_stats_goalsConceded to goalsConceded.map { it?.teamsStatsGroupFragment },
                                R.string.page_player_stats_yellowCards to yellowCards.map { it?.teamsStatsGroupFragment },
                                R.string.page_player_stats_redCards to redCards.map { it?.teamsStatsGroupFragment },
                            )
                        ) { it.team.teamFragment.let { team -> TeamOrPlayerItem.Team(TeamUuid(team.id), ImageUrl(team.logo.url), team.name.orEmpty(), it.value) } }
                    }.orEmpty(),
                    playerStats = page.playersStats?.run {
                        // The same four-slot scheme for players, with assists in place of goals
                        // conceded; each non-null row becomes a Player item built from its team
                        // and player fragments.
                        categories(
                            listOf(
                                R.string.page_player_stats_goals to goals.map { it?.playerStatsGroupFragment },
                                R.string.page_player_stats_assists to assists.map { it?.playerStatsGroupFragment },
                                R.string.page_player_stats_yellowCards to yellowCards.map { it?.playerStatsGroupFragment },
                                R.string.page_player_stats_redCards to redCards.map { it?.playerStatsGroupFragment },
                            )
                        ) {
                            val team = it.team.teamFragment
                            val player = it.player.sportsDataPlayerFragment
                            // The short team name falls back to the full name and then to an empty
                            // string, so a team missing both names still builds an item.
                            TeamOrPlayerItem.Player(
                                PlayerUuid(player.id), ImageUrl(team.logo.url), player.name, it.value, ImageUrl(player.image.url),
                                team.name.orEmpty(), team.shortName ?: team.name.orEmpty(), TeamUuid(team.id),
                            )
                        }
                    }.orEmpty(),
                    topPlayers = page.topPlayers?.run {
                        // Nine rating categories in this fixed order. The item lambda is the
                        // identity, so rows reach StatCategory as the served fragments; empty
                        // categories are dropped as above, and a null topPlayers gives an empty
                        // list.
                        categories(
                            listOf(
                                R.string.page_player_stats_goals to goals.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_assists to assists.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_yellowCards to yellowCards.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_redCards to redCards.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_foulsCommited to foulsCommitted.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_foulsSuffered to foulsWon.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_offsides to offsides.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_shotsOnTarget to shotsOnTarget.map { it?.competitionPlayersRatingGroupFragment },
                                R.string.page_player_stats_tackles to tackles.map { it?.competitionPlayersRatingGroupFragment },
                            )
                        ) { it }
                    }.orEmpty(),
                )
            }
        }
    }

    /** The served stats lists as categories in [groups]' order, each row as [item] makes it; a list without rows is left out. */
    private fun <F, T> categories(groups: List<Pair<Int, List<F?>>>, item: (F) -> T): List<StatCategory<T>> =
        groups.mapNotNull { (name, rows) -> rows.filterNotNull().takeIf { it.isNotEmpty() }?.let { StatCategory(name, it.map(item).toImmutableList()) } }

    /** The interval for a page without live matches. */
    override fun getRefreshInterval(data: CompetitionPageContent): Int = 90
}
