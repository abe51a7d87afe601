package unnamed

import kotlinx.collections.immutable.ImmutableList

/** State of the news feed. */
sealed class NewsState {
  object Loading : NewsState()

  /**
   * Unlike NoNews, Empty carries no match cards to show.
   */
  object Empty : NewsState()

  /** No news is available; only the optional match cards are shown. */
  data class NoNews(
    val matchCards: MatchCardsViewState?,
  ) : NewsState()

  /** News sections to show, together with the optional match cards. */
  data class WithNews(
    val sections: ImmutableList<FeedItem>,
    val matchCards: MatchCardsViewState?,
  ) : NewsState()
}
