/*
 * Loads one page of article cards for the paginator and passes errors through unchanged. On
 * success it reports the raw data via onChange and returns the cards arranged as one hero followed
 * by thumbnails.
 */
package unnamed

suspend fun ApiArticleListPaginator.ArticlePageFetchCoroutine(pageIndex: Int):
        DataResult<List<CardFragment>> {
    val result = loader.apply(uuid, pageIndex)

    return when (result) {
        is DataResult.Error -> result
        is DataResult.Success -> {
            // on the first page, also update the page link
            if (pageIndex == 1) {
                // lastQuery receives clock.map of a PageLink, or of null when the link or its slug
                // is missing.
                lastQuery = clock.map(
                    result.data?.news?.link?.let { link ->
                        link.slug?.let { slug ->
                            PageLink(
                                link.linkId,
                                PageType.entries.first { it.name == link.pageType.name },
                                slug
                            )
                        }
                    }
                )
            }
            val card = result.data.news.cards.map { it.cardFragment }
            onChange(result.data)
            return DataResult.Success(eventBus.arrange(card, CardListLayout.Style.FirstHeroRestThumbnail))
        }
    }
}
