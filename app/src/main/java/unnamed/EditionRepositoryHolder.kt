package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads an article page (GetArticleDetail) and turns it into the page's [ArticleContent], as the
 * tree's ArticleDetailsContinuation does: the common data from the article and its page info, the
 * body cut at the first mobile advert placeholder into the content parts.
 */
class EditionRepositoryHolder(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
) {
    suspend fun fetch(uuid: ContentId, type: CardKind, edition: Edition?): DataResult<ArticleContent, FetchError> {
        val code = edition?.code ?: editionProvider.editionState().value.edition.code
        val query = ArticleDetailQuery(repository.tokenProvider.get(), repository.locale, code, uuid.id)
        val page = runCatching { repository.trendingClient.query(query).execute().data?.articlePage }.getOrNull()
        val article = page?.article ?: return DataResult.Error(FetchError.NoData)
        val common = Article2(
            layout = article.type,
            articleId = ContentId(article.id),
            title = article.headline,
            url = page.pageInfo.pageInfoFragment.url.orEmpty(),
            adSlots = emptyList(),
            theme = null,
            bettingBanner = null,
            category = article.tags.firstOrNull()?.tagFragment?.let { it.display ?: it.name }.orEmpty(),
            isSponsored = false,
            author = article.authors.firstOrNull()?.authorFragment,
            bettingAdType = null,
            bettingBottomAdType = null,
            subtitle = article.teaser,
            publishTime = article.publishTime.toString(),
            image = article.media?.articleMediaFragment,
            tags = article.tags.map { it.tagFragment },
        )
        // The body is cut at the first mobile advert placeholder.
        val parts = article.body?.split(MOBILE_ADVERT, limit = 2) ?: emptyList()
        return DataResult.Success(ArticleContent.StandardArticle(common, parts.map { SlideContent.Slide(it) }.toPersistentList()))
    }

    private companion object {
        const val MOBILE_ADVERT = "<script type=\"application/json\" data-placement=\"mobile-advert\">" +
            "{\"type\":\"mobile-advert\",\"data\":{}}</script>"
    }
}
