package unnamed

/**
 * What the search list shows: the loaded sections, or the loading / error overlay.
 */
sealed class SearchListState {
    data class Content(val values: SearchUiValues) : SearchListState()
    data object Loading : SearchListState()
    data object Error : SearchListState()
    data class Refreshing(val values: SearchUiValues) : SearchListState()
    data class LoadingMore(val values: SearchUiValues) : SearchListState()
}
