/*
 * Loads the paginator's next page and merges the outcome into its shared feed state. It returns
 * Error, Success or EndReached.
 */
package unnamed

private suspend fun LoadNextPageCoroutine(
  paginator: MutexEditorialPaginator,
  feedState: FeedState
): FeedPage {

  // Requests page loadCount + 1. Only a success increments loadCount, so a failed page is
  // requested again on the next call.
  val result = paginator.loader(paginator.loadCount + 1)
  return when (result) {
    is Result.Error -> {
      paginator.state.update {
        // Assumes the current state is Success, and any other state makes this cast throw.
        val pagedItems = (it as FeedState.Success).items.toBuilder()
        val errorItem = FeedItem2.PagingErrorItem.instance
        // Repeated failures still leave only one paging error item in the list.
        if (!pagedItems.contains(errorItem)) {
          pagedItems.add(errorItem)
        }
        val updatedItems = pagedItems.build()

        FeedState.Success(updatedItems)
      }
      FeedPage.Error
    }

    is Result.Success -> {
      val items = result.data
      // An empty page marks the end, but loadCount is still incremented.
      paginator.endReached = items.isEmpty()
      paginator.loadCount++
      paginator.state.update {
        val loaded = paginator.items
        // New items go after the ones already loaded.
        val list = loaded + items
        paginator.items = list
        // The mapper receives the whole accumulated list, not just the new page.
        val updatedItems = paginator.mapper(list)
        FeedState.Success(updatedItems)
      }
      if (paginator.endReached) FeedPage.EndReached else FeedPage.Success
    }

  }
}
