/*
 * Routes a match-card click by its action: event actions go to the analytics tracker, and article
 * actions become an article-details destination handed to sink.navigate.
 */
package unnamed

class EventRouter(
    val sink: CompositionKey,
    val analytics: AnalyticsTracker
) : MatchCardClickListener {

    override fun handle(vsnMatchCardUiModel: MatchCardData, eventArticles: List<MatchCardData>, isVideoHighlight: Boolean) {
        when (val bettingStyle = vsnMatchCardUiModel.action) {
            is CardAction.Event -> analytics.track(bettingStyle.data())
            is CardAction.Article -> {
                // The destination gets the clicked card's content id, the ids of all
                // eventArticles, and push navigation only for video highlights.
                val nav = ArticleDetailsDestinations
                    .createDestination(
                        contentId = vsnMatchCardUiModel.toContentId(bettingStyle),
                        contentIds = eventArticles.toContentIds(),
                        pushNavigation = isVideoHighlight
                    )

                sink.navigate(nav, true)
            }
        }
    }
}
