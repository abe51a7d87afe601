package unnamed

/**
 * The myFeedNewsFragment of GetMyFeed: the news of one feed page, its cards (cardFragment) and the
 * link to the full archive.
 */
data class NewsPayload(
    val news: News?,
) {
    data class News(
        val cards: List<Card>,
        val link: Link?,
    )

    data class Card(
        val headline: String,
        val teaser: String?,
        val image: Image?,
        val publishTime: String?,
        val commentsAllowed: Boolean?,
        val disqusThreadId: String?,
        val link: CardLink?,
        val typename: String,
    )

    data class Image(val url: String)

    data class CardLink(val id: String, val pageType: String, val url: String?, val typename: String)

    data class Link(
        val id: String,
        val slug: String?,
        val pageType: String,
        val typename: String,
    )
}
