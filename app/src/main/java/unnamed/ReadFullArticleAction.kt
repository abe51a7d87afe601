package unnamed

/** Opens the full live article (all its posts) through the page's navigator. */
class ReadFullArticleAction(private val navigator: ArticleNavigator, private val article: ArticleContent.LiveArticle) : () -> Unit {
    override fun invoke() = navigator.onLinkClick(article.readFullArticleUrl ?: article.url)
}
