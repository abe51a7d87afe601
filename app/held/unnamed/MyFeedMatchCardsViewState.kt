/*
 * Holds the feed's previous and next match cards, either of which may be absent.
 */
package unnamed

data class MyFeedMatchCardsViewState(
    val previousMatch: MatchInfo2?,
    val nextMatch: MatchInfo2?
)
