package unnamed

/**
 * What a MyFeed page shows: loading, nothing, the news cards loaded so far (with the page's match
 * cards), or no news but match cards.
 */
sealed class FeedUiState {
    data object Loading : FeedUiState()
    data object Empty : FeedUiState()
    data class Loaded(
        val sections: List<MyFeedNewsFragment.Card>,
        val matchCards: MatchCardsViewState = MatchCardsViewState(),
    ) : FeedUiState()
    data class NoNews(val matchCards: MatchCardsViewState) : FeedUiState()
}
