/*
 * Each value collected from a FlowCombiner over the main page flow and the paging source's updates
 * triggers a lookup of the controller for the fixed request, which is started so its previous and
 * next matches can be mapped through the source cache and emitted to the event channel.
 */
package unnamed

import kotlinx.coroutines.flow.map

class MyFeedPageStartCoroutine(val viewModel: PageStateViewModel, val pageRequest: FeedRequest) {

  suspend fun start() {
    FlowCombiner(viewModel.mainPageFlow, viewModel.pagingSource.updates()).collect {
      val currentPageController = viewModel.pagingSource.controllerFor(
        pageRequest,
      )

      if (currentPageController != null) {
        currentPageController.start()
        // This inner collect suspends the outer block until currentStates completes.
        currentPageController.currentStates.map {
          MatchCardsViewState(
            viewModel.sourceCache.map(it.previousMatch),
            viewModel.sourceCache.map(it.nextMatch),
          )
        }.collect(viewModel.eventChannel::tryEmit)
      } else {
        // With no controller for this request, an empty state clears both cards.
        viewModel.eventChannel.tryEmit(
          MatchCardsViewState(
            cachedPreviousItem = null,
            cachedNextItem = null,
          ),
        )
      }
    }
  }
}
