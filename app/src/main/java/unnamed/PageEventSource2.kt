package unnamed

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

    val state: Flow<DataSource.State<CompetitionPageContent>> = stateFlow.map {
        when (it) {
            PageState.Loading -> DataSource.State.Loading
            PageState.Error -> DataSource.State.Error
            PageState.Empty -> DataSource.State.Empty
            is PageState.Success -> DataSource.State.Data(it.data)
        }
    }

    suspend fun start() = startListeningForChanges()

    /** The served page has no rounds to load per match-list tab: the tap is logged. */
    suspend fun selectTab(group: CompetitionMatchListGroupType) = log("selectTab $group")

    override suspend fun fetch(): DataResult<GetCompetitionPageQuery.Data, FetchError> {
        val edition = editionProvider.editionState().value.edition.code
        val query = GetCompetitionPageQuery(repository.locale, edition, competitionUuid.value, repository.tokenProvider.get())
        val data = repository.fetch(query, GraphqlClient.Operation.CompetitionPage)
        return if (data != null) DataResult.Success(data) else DataResult.Error(FetchError.NoData)
    }

    override fun getFetchFunction(): (GetCompetitionPageQuery.Data) -> CompetitionPageContent? = { data ->
        data.competitionPage.let { page ->
            page.competition?.let { competition ->
                CompetitionPageContent(
                    uuid = CompetitionUuid(competition.id),
                    name = competition.name,
                    imageUrl = com.nornera.mobile.kmm.core.common.model.common.ImageUrl(competition.image.url),
                    colors = null,
                    areaUuid = competition.area?.let { AreaUuid(it.id) },
                    // The query's ProviderType knows no Enet provider: no Enet id is read.
                    enetId = null,
                    news = page.latestNews?.cards.orEmpty().mapNotNull { it?.cardFragment },
                    highlights = page.latestVideos?.cards.orEmpty().mapNotNull { it?.cardFragment },
                    matchListGroups = page.summaryMatches.mapNotNull { it?.matchFragment },
                    teams = page.teams.mapNotNull { it?.teamFragment },
                )
            }
        }
    }

    /** The tree's interval for a page without live matches. */
    override fun getRefreshInterval(data: CompetitionPageContent): Int = 90
}
