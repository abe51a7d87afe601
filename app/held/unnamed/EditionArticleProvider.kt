/*
 * Fetches the article with the given id from articleRepository, for the edition in the current
 * value of editionFlow.flow().
 */
package unnamed

internal class EditionArticleProvider(
    private val articleRepository: EditionRemoteApi,
    private val editionFlow: Policy,
) : BettingStatusChecker() {

    override fun fetchStatus(articleId: ArticleId): Any? {
        return articleRepository.getArticle(
            editionFlow.flow().value.edition,
            articleId,
        )
    }
}
