package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * The match page's fetcher, named as MatchPageViewModel (matchStore) and FeatureModuleInit name it:
 * MatchPageFetcher2 over [matchUuid]'s GetPartialMatchPage (first) and GetMatchPage (the
 * page, also each refresh) in the selected edition.
 */
class MatchPageFetcher(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    private val matchUuid: MatchUuid,
    dispatchers: CoroutineDispatchers,
    refreshScheduler: RefreshScheduler,
    logger: Logger2,
) : MatchPageFetcher2<GetMatchPageQuery.Data, PartialMatchPageQuery.Data, PartialMatchFragment>(
    dispatchers, null, refreshScheduler, logger,
) {
    override val dataMapper: (PartialMatchPageQuery.Data) -> PartialMatchFragment? =
        { it.matchPage.match?.partialMatchFragment }

    override suspend fun fetchPartialPage(): DataResult<PartialMatchPageQuery.Data, FetchError> {
        val edition = editionProvider.editionState().value.edition.code
        val query = PartialMatchPageQuery(repository.tokenProvider.get(), repository.locale, edition, matchUuid.value)
        val data = repository.fetch(query, GraphqlClient.Operation.MatchPage)
        return if (data != null) DataResult.Success(data) else DataResult.Error(FetchError.NoData)
    }

    override suspend fun fetch(): DataResult<GetMatchPageQuery.Data, FetchError> {
        val edition = editionProvider.editionState().value.edition.code
        val query = GetMatchPageQuery(repository.locale, edition, matchUuid.value, repository.tokenProvider.get())
        val data = repository.fetch(query, GraphqlClient.Operation.MatchPage)
        return if (data != null) DataResult.Success(data) else DataResult.Error(FetchError.NoData)
    }

    override fun getFetchFunction(): (GetMatchPageQuery.Data) -> PartialMatchFragment? =
        { it.matchPage.match?.partialMatchFragment }

    /** Seconds between refreshes: shorter while the match is live (as TeamPageRefresh does for live cards). */
    override fun getRefreshInterval(data: PartialMatchFragment): Int = if (data.status == MatchStatus.Live) 20 else 90
}
