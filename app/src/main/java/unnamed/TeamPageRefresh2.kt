package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/**
 * Fetches [teamUuid]'s team page from the GraphQL API in the selected edition and keeps it fresh
 * (CommonTeamPageViewModel's form; the held TeamPageRefresh is another version, over the comments
 * API and a ServiceContainer). A page without its team is Empty (TeamPageMapper's rule).
 */
class TeamPageRefresh(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    private val teamUuid: TeamUuid,
    refreshScheduler: RefreshScheduler,
    logger: Logger2,
) : BasePageFetcher<GetTeamPageQuery.Data, TeamPageData>(refreshScheduler, logger, "TeamPageRefresh") {

    override suspend fun fetch(): DataResult<GetTeamPageQuery.Data, FetchError> {
        val edition = editionProvider.editionState().value.edition.code
        val query = GetTeamPageQuery(repository.locale, edition, teamUuid.value, repository.tokenProvider.get())
        val data = repository.fetch(query, GraphqlClient.Operation.TeamPage)
        return if (data != null) DataResult.Success(data) else DataResult.Error(FetchError.NoData)
    }

    override fun getFetchFunction(): (GetTeamPageQuery.Data) -> TeamPageData? = { data -> data.teamPage.toTeamPageData() }

    /** The served match rows carry no status, so none is live or about to start: the longer interval. */
    override fun getRefreshInterval(data: TeamPageData): Int = 90

    /** A missing team name is "Null", a missing competition name empty (TeamPageMapper's rules). */
    private fun GetTeamPageQuery.TeamPage.toTeamPageData(): TeamPageData? {
        val team = team ?: return null
        return TeamPageData(
            uuid = TeamUuid(team.id),
            localName = team.name ?: "Null",
            imageUrl = ImageUrl(team.image.url),
            competitionName = competition?.detail?.name.orEmpty(),
            colors = null,
            articleCards = latestNews?.cards.orEmpty().map { it.cardFragment },
            bigMatchData = bigMatch?.bigMatchFragment,
            videoArticleCards = latestVideos?.cards.orEmpty().map { it.cardFragment },
            shoppingNewsCards = latestShoppingNews?.cards.orEmpty().map { it.cardFragment },
            standings = total.orEmpty().map { it.teamPageStandingsFragment },
            summaryStandings = summaryStandings?.teamPageStandingsFragment,
            teams = competition?.teams.orEmpty().map { it.teamFragment },
            hasVideosArchive = videosArchive != null,
            matchCards = matches.map { it.matchFragment },
            summaryMatchCards = summaryMatches.map { it.matchFragment },
            squad = squad,
            topPlayers = topPlayers,
        )
    }
}
