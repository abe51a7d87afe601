/*
 * Pairs the article payloads for a pager with the index of the page to open first.
 */
package unnamed

data class ArticlesPagerContent(
    val articlesListPayloads: List<ArticleDetailPayload>,
    val initialPagerIndex: Int
)
