package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [MyFeedPageViewModel.loadNextPage]: loads the requested page
 * and stores the result in [MyFeedPageViewModel.loadState].
 */
internal class MyFeedLoadNextPageContinuation(
    private val outerState: MyFeedPageViewModel,
    private val viewModel: FeedRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This throws ClassCastException unless the request is FeedRequest.NextPage. The scope
        // argument is not used.
        outerState.loadState = outerState.pagingSource.loadPage(viewModel as FeedRequest.NextPage)
    }
}
