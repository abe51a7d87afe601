/*
 * GraphQL result data for a news feed: a list of cards, each with a thread id and card fragment,
 * plus an optional link.
 */
package unnamed

data class MyFeedNewsFragment(
    val news: News,
) : GraphQlOperation.OperationData {

    data class News(
        val cards: List<Card>,
        val link: Link?
    )

    data class Card(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )

    data class Link(
        val id: String,
        val slug: String?,
        val pageType: BettingTier,
        val __typename: String
    )
}
