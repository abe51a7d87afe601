package unnamed

/** The article top bar's actions on the shown article. */
class ArticleActions(
    private val getArticle: () -> ArticleContent?,
    private val shareHelper: ShareHelper,
    private val viewModel: ArticleViewModel,
) {
    fun shareArticle() {
        getArticle()?.let { shareHelper.share(ArticleSharingPayload(it.url, it.title)) }
    }

    fun changeFontSize() = viewModel.toggleTextSize()
}
