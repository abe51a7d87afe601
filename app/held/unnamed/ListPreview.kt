/*
 * Builds a news feed item from up to three articles, or returns null when fewer than three exist.
 */
package unnamed

internal fun createPreviewResult(items: List<FeaturedArticle>, firstMatch: BigMatchWidgetData?): FeedItem.News? {
    if (items.size < 3) return null

    // A match widget takes one slot, leaving two Regular articles. Without a widget, three
    // articles are shown and the first becomes Lead.
    val itemsToShow = if (firstMatch != null) 2 else 3

    val firstItems = items.take(itemsToShow)

    val itemsList = CardStyle.CardStyleDefault.newBuilder().apply {
        firstItems.forEachIndexed { index, article ->
            val item: PreviewItem = if (index == 0 && firstMatch == null) {
                PreviewItem.Lead(article)
            } else {
                PreviewItem.Regular(article)
            }
            add(item)
        }
    }.build()

    return FeedItem.News(
        items = itemsList,
        widget = firstMatch,
    )
}
