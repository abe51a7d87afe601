/*
 * Loads one feed key into the view model by observing the paging source's feed for that key and
 * writing each emitted value into feedState. Match cards from an already cached page are sent to
 * the event channel first, so they come before the first feed value.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class MyFeedLoadCoroutine(
    private val viewModel: MyFeedPageViewModel,
    private val feedKey: FeedKey
) {
    suspend fun load() {
        // load suspends until this feed completes or the calling coroutine is cancelled.
        viewModel.pagingSource.observeFeed(feedKey).onStart {
            // Publish the match cards of an already cached page before the feed is collected
            viewModel.pagingSource.findPage(feedKey)?.let { data ->
                val matches = data.data?.value
                // A missing page, null matches or an empty match set sends no cards, and the feed
                // is still collected.
                if (matches != null && !matches.isEmpty) {
                    viewModel.eventChannel.send(
                        MatchCardsViewState(
                            viewModel.sourceCache.resolve(matches.previousMatch),
                            viewModel.sourceCache.resolve(matches.nextMatch)
                        )
                    )
                }
            }
        }.collectLatest((viewModel.feedState::value)::set)
    }
}
