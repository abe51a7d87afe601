/*
 * Maps each upstream list of followed items to tab requests. Each item becomes a
 * LoadNextPageParams, only the first ten are kept, and a non-empty list is prefixed with AllFeeds.
 * An empty upstream list emits an empty list.
 */
package unnamed

class TabsFlow(
    private val upstream: FollowedItemsFlow,
    private val mapper: EditionFeedBrowser,
) : SuspendingEmitter<List<FeedRequest>> {
    override suspend fun emit(collector: FlowCollector<List<FeedRequest>>) {
        upstream.emit {
            val feedRequests: List<FeedRequest> = it
                .map {
                    LoadNextPageParams(
                        id = it.id,
                        type = it.type,
                        teamIds = it.teamIds,
                    )
                }.let {
                    if (it.size <= 10) it
                    else it.take(10)
                }
                .let {
                    if (it.isEmpty()) emptyList<FeedRequest>() else listOf(AllFeeds) + it
                }

            collector.emit(feedRequests)
        }
    }
}
