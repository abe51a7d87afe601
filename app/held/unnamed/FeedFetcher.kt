/*
 * Loads one page of a feed for an id, team type and offset, and returns a DataResult holding
 * either PageData or FetchError.Unknown. Each load switches to the IO dispatcher, reads the
 * current Edition from the config store's state, and passes it to the remote API. Page 1 of a team
 * feed goes through fetchTeamFeed and also maps home and away team images. Other pages use
 * fetchFeed and leave the matches empty. In both cases news items become ordered thumbnails, and
 * the optional news link becomes a FeedItem.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.withContext

internal class FeedFetcher(
    private val editionStore: Config2,
    private val feedService: EditionRemoteApi,
    private val tagProvider: OrderedListFactory,
    private val imageResolver: ImageItemBuilder,
    private val dispatchers: CoroutineDispatchers,
) : MyFeedDataSource {
    /**
     * The whole load, including the state read, runs inside withContext on the IO dispatcher and
     * suspends until the remote call finishes.
     */
    override suspend fun loadFeedPage(
        uuid: CommonUuid,
        teamType: TeamType,
        offset: Int,
    ): DataResult<PageData, FetchError> =
        withContext(dispatchers.io()) {
            // The cast assumes the store's current state is an EditionState. Any other state type
            // throws ClassCastException instead of producing an error result.
            val state = editionStore
                .state()
                .value as EditionState
            val edition = state.edition
            val pageData = buildPageData(edition = edition, uuid = uuid, teamType = teamType, offset = offset)
            // A null page means the remote call returned an error. Its details are dropped and
            // reported as FetchError.Unknown.
            if (pageData != null) {
                DataResult.Success(pageData)
            } else {
                DataResult.Error(FetchError.Unknown)
            }
        }

    override suspend fun loadMatches(uuid: CommonUuid): DataResult<PageData, FetchError> =
        withContext(dispatchers.io()) {
            fetchMatchesForTeam(uuid)
        }

    /**
     * Builds the [PageData] for a single offset; the first page of a team feed
     * also carries the team's matches.
     */
    private suspend fun buildPageData(
        edition: Edition,
        uuid: CommonUuid,
        teamType: TeamType,
        offset: Int,
    ): PageData? =
        if (offset == 1 && teamType == TeamType.Team) {
            // Only offset 1 with TeamType.Team reaches this call. Offset 2 of a team feed, or
            // offset 1 of any other team type, goes to fetchFeed instead.
            when (val result = feedService.fetchTeamFeed(offset = offset, edition = edition, comp = uuid.value)) {
                is DataResult.Success -> {
                    // The success payload is cast to MyFeedMatchesData, so this branch depends on
                    // fetchTeamFeed returning that type.
                    val data = result.data as MyFeedMatchesData
                    val overview = data.feed()
                    PageData(
                        items = overview.toThumbnailList(),
                        matches = data.matches().toImagePair(),
                        feedLink = overview.getNews().link()?.toFeedItem(),
                    )
                }

                is DataResult.Error -> null
            }
        } else {
            when (val result = feedService.fetchFeed(offset = offset, edition = edition, comp = uuid.value)) {
                is DataResult.Success -> {
                    // Here the payload must be GetMyFeedQueryData. Matches are set with both home
                    // and away null.
                    val data = result.data as GetMyFeedQueryData
                    PageData(
                        items = data.feed().toThumbnailList(),
                        matches = MyFeedMatches(home = null, away = null),
                        feedLink = data.feed().getNews().link()?.toFeedItem(),
                    )
                }

                is DataResult.Error -> null
            }
        }

    private suspend fun fetchMatchesForTeam(uuid: CommonUuid): DataResult<PageData, FetchError> = TODO()

    // ── Mapping extensions ────────────────────────────────────────────────────

    /** Converts [NewsPayload] news items to [MatchCardData] thumbnails. */
    private fun NewsPayload.toThumbnailList(): List<MatchCardData> = tagProvider.buildOrdered(
        thumbnails = getNews().items().map { it.toThumbnail() },
        policy = ThumbnailPolicy.FirstHeroRestThumbnail,
    )

    /** Converts [MatchResponse] to [MyFeedMatches] using the image builder. */
    private fun MatchResponse.toImagePair(): MyFeedMatches = MyFeedMatches(
        home = teams().home()?.image()?.let { imageResolver.build(it, false) },
        away = teams().away()?.image()?.let { imageResolver.build(it, false) },
    )

    companion object {
        // Turns an optional link into a FeedItem, and returns null when the link itself or its
        // href is missing.
        private fun ModuleIdentifier?.toFeedItem(): FeedItem? {
            val link = this ?: return null
            val href = link.href() ?: return null
            val label = link.routerLink()
            // The page type is matched by enum name. If the link's page type name has no PageType
            // entry, first throws NoSuchElementException.
            val pageType = PageType.entries.first { entry -> entry.name == link.pageType().name }
            return FeedItem(
                routerLink = label,
                type = pageType,
                href = href,
            )
        }
    }
}
