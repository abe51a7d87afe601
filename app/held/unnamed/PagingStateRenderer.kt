/*
 * Chooses what to draw for a paginated news feed from the holder's current FeedState. Empty shows
 * placeholder content, Error shows an error screen with retry, Loading shows a column, and
 * ItemsHolder shows the paged list. The list's three callbacks read holder.holderState when they
 * are invoked, so they act on the current view model rather than one captured at render.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object PagingStateRenderer {
    fun renderPagingState(renderable: Renderable, holder: PaginatedNewsStateHolder) {
        val currentState = holder.currentState()

        // Empty, Error and Loading are matched by equality, while ItemsHolder is matched by type,
        // so any subtype lands in the last branch.
        when {
            currentState == FeedState.Empty -> renderable.renderContent(
                ComposableLambdas2.PlaceholderContent
            )

            currentState == FeedState.Error -> renderable.renderContent(
                ComposableLambda5(
                    -1366298632,
                    { itemScope ->
                        val refresh = remember(holder) { RefreshFunction(holder) }
                        ErrorStateScreen.ErrorState(
                            itemScope.padding(Modifier, 1f),
                            onRetry = refresh
                        )
                    },
                    true
                )
            )

            currentState == FeedState.Loading -> renderable.renderContent(
                ComposableLambdas2.ColumnContent
            )

            currentState is FeedState.ItemsHolder -> {
                val loadMore: () -> Unit = {
                    val showcaseList = holder.holderState.value
                    val repo = showcaseList.repository
                    if (repo != FeedPage.EndReached) {
                        if (repo != FeedPage.Error) {
                            CoroutineSupport.startAsyncWithDefaults(
                                FocusUtils.viewModelScope(showcaseList),
                                null,
                                null,
                                LoadNextPage(showcaseList, null)
                            )
                        }
                    }
                }
                // Unlike loadMore, this launches LoadNextPage with no page-state check, so it also
                // runs when the page state is Error.
                val onErrorLoadMore: () -> Unit = {
                    val viewModelImpl = holder.holderState.value

                    with(viewModelImpl) {
                        CoroutineSupport.startAsyncWithDefaults(
                            FocusUtils.viewModelScope(viewModelImpl),
                            null,
                            null,
                            LoadNextPage(viewModelImpl, null)
                        )
                    }
                }

                PagingListRenderer.renderList(
                    renderable = renderable,
                    items = currentState.items(),
                    adState = holder.requestState.value,
                    onLoadMore = loadMore,
                    onErrorLoadMore = onErrorLoadMore,
                    onItemClick = { item ->
                        val showcaseList = holder.holderState.value
                        val state = showcaseList.pagingData.value
                        if (state is FeedState.Success<*>) {
                            // Navigation happens only when pagingData holds a Success, and the
                            // whole mapped list is passed along with the clicked item.
                            val items = state.items
                            val mappedItems = showcaseList.dataSource.mapItems(items)
                            showcaseList.navigator.navigate(item, mappedItems, false)
                        }
                    }
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
