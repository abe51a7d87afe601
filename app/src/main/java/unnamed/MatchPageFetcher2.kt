/*
 * Base for match page fetchers that turns one partial fetch into a page state: subclasses supply
 * fetchPartialPage and dataMapper, and awaitMatchPage combines them.
 */
package unnamed

abstract class MatchPageFetcher2<PageQuery, PartialPageQuery, PageData>(
    val pageRepository: CoroutineDispatchers,
    val matchMapper: PageType?,
    refreshScheduler: RefreshScheduler,
    logger: Logger2
) : BasePageFetcher<PageQuery, PageData>(refreshScheduler, logger, "MatchPageFetcher") {
    /**
     * Returning null from dataMapper marks a successful fetch that has nothing to show.
     */
    abstract val dataMapper: (PartialPageQuery) -> PageData?

    abstract suspend fun fetchPartialPage(): DataResult<PartialPageQuery, FetchError>

    suspend fun awaitMatchPage(): BasePageFetcher.PageState<PageData> {
        // A fetch error becomes Error, a null mapping becomes Empty, and any mapped value becomes
        // Success wrapping it.
        return when (val result = fetchPartialPage()) {
            is DataResult.Error -> BasePageFetcher.PageState.Error
            is DataResult.Success -> {
                val data: PageData? = dataMapper.invoke(result.data)
                if (data == null) {
                    BasePageFetcher.PageState.Empty
                } else BasePageFetcher.PageState.Success(data)
            }
        }
    }
}
