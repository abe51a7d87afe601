package unnamed

/** The id of a followed team or competition (FeedFetcher and MyFeedWidgetManager pass it as one). */
typealias SportsDataId = CommonUuid
/** Team or competition: the followed-item type. */
typealias SportsDataEntityType = FollowingItemType
/** The news link a served MyFeed page carries. */
typealias FeedLink = MyFeedNewsFragment.Link

/**
 * A data source for fetching the content of the "My Feed" screen.
 */
interface MyFeedDataSource {

    /**
     * Fetches a page of data for the "My Feed" screen.
     *
     * @param pinnedId the ID of the team or competition to fetch the feed for.
     * @param pinnedType the type of the entity being fetched (team or competition).
     * @param pageSize the number of articles to fetch per page.
     * @return A [DataResult] holding either the combined feed data or a [FetchError].
     */
    suspend operator fun invoke(
        pinnedId: SportsDataId,
        pinnedType: SportsDataEntityType,
        pageSize: Int,
    ): DataResult<MyFeedPageData, FetchError>

    /**
     * A data class that holds the combined result of a page fetch: the articles, the matches and
     * an optional link.
     */
    data class MyFeedPageData(
        val articles: List<MatchCardData>,
        val matches: MyFeedMatches,
        val link: FeedLink?,
    )

    /**
     * Loads the match data for a team or competition.
     *
     * @param pinnedId The ID of the team or competition to fetch matches for.
     */
    suspend fun loadMatches(
        pinnedId: SportsDataId,
    ): Any?
}
