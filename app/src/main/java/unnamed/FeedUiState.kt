package unnamed

/** What a MyFeed page shows: loading, nothing, or the news cards loaded so far. */
sealed class FeedUiState {
    data object Loading : FeedUiState()
    data object Empty : FeedUiState()
    data class Loaded(val sections: List<MyFeedNewsFragment.Card>) : FeedUiState()
}
