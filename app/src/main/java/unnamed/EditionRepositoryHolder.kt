/*
 * fetch chooses a loader by card kind: live blogs and slide lists take their own queries, and
 * every other kind takes the article detail query. Each path builds an ArticleCommonDataSchema
 * from the page's content and page info. toArticle turns that into an Article2, and the body parts
 * are wrapped in the matching ArticleContent variant. A page without its content object gives
 * FetchError.NoData. When no edition is passed, the provider's current one is used.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads an article page (GetArticleDetail) and turns it into the page's [ArticleContent], as
 * ArticleDetailsContinuation does: the common data (ArticleCommonDataSchema) from the article
 * and its page info, mapped to the variants' Article2, the body cut at the first mobile advert placeholder into the content parts.
 */
class EditionRepositoryHolder(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
) {
    suspend fun fetch(uuid: ContentId, type: CardKind, edition: Edition?): DataResult<ArticleContent, FetchError> {
        // A null edition means the one selected now; its code goes into the article and slide list
        // queries.
        val shownEdition = edition ?: editionProvider.editionState().value.edition
        val code = shownEdition.code
        // Live blogs and slide lists return here, so only other kinds reach the article query
        // below.
        if (type == CardKind.LIVE_BLOG) return fetchLiveBlog(uuid, shownEdition)
        if (type == CardKind.SLIDE_LIST) return fetchSlideList(uuid, code)
        val query = ArticleDetailQuery(repository.tokenProvider.get(), repository.locale, code, uuid.id)
        val page = repository.fetch(query, GraphqlClient.Operation.ArticleDetail)?.articlePage
        // A null result, page or article all end in NoData.
        val article = page?.article ?: return DataResult.Error(FetchError.NoData)
        val info = page.pageInfo.pageInfoFragment
        val common = ArticleCommonDataSchema(
            id = article.id,
            publishTime = article.publishTime,
            headline = article.headline,
            teaser = article.teaser,
            commentsThreadId = article.disqusThreadId,
            commentsAllowed = article.settings.commentsAllowed,
            media = article.media?.articleMediaFragment,
            socialImage = info.socialImageFragment,
            authors = article.authors.map { it.authorFragment },
            url = info.url.orEmpty(),
            tags = article.tags.map { it.tagFragment },
            mostReadWidgetFragment = page.trending.mostReadWidgetFragment,
            dataLayer = info.dataLayer?.dataLayerFragment,
        ).toArticle(article.type)
        // The body is cut at the first mobile advert placeholder.
        val parts = article.body?.split(MOBILE_ADVERT, limit = 2) ?: emptyList()
        // With limit = 2 the body splits into at most two parts, before and after the first
        // placeholder, and the placeholder itself is dropped. A body without one stays a single
        // part, and a null body gives no parts. Example: "A<ph>B<ph>C" gives "A" and "B<ph>C".
        return DataResult.Success(ArticleContent.StandardArticle(common, parts.map { SlideContent.Slide(it) }.toPersistentList()))
    }

    /**
     * A live blog (GetLiveBlogDetail) as LiveBlogFetchContinuation maps it: the blog's common data,
     * its posts as live entries, and the read-full-article link at the first post past the first 32.
     */
    private suspend fun fetchLiveBlog(uuid: ContentId, edition: Edition): DataResult<ArticleContent, FetchError> {
        // The live blog call takes the Edition itself rather than its code.
        val page = repository.getLiveBlogArticleDetail(edition, uuid.id)?.liveBlogPage
        val blog = page?.liveBlog ?: return DataResult.Error(FetchError.NoData)
        val info = page.pageInfo.pageInfoFragment
        val common = ArticleCommonDataSchema(
            id = blog.id,
            publishTime = blog.publishTime,
            headline = blog.headline,
            teaser = blog.teaser,
            commentsThreadId = blog.disqusThreadId,
            commentsAllowed = blog.settings.commentsAllowed,
            media = blog.media?.articleMediaFragment,
            socialImage = info.socialImageFragment,
            url = info.url.orEmpty(),
            tags = blog.tags.map { it.tagFragment },
            mostReadWidgetFragment = page.trending.mostReadWidgetFragment,
        ).toArticle(ArticleType.ARTICLE)
        // A missing summary or missing details become empty strings. A post without an image still
        // gets an ImageWithCopyright, with an empty url and a null credit.
        val items = blog.posts.map {
            ArticleLiveBlogItem(
                id = it.id,
                headline = it.headline,
                lastModified = it.updateTime.toString(),
                summary = it.summary ?: "",
                details = it.details ?: "",
                isPinned = it.pinned,
                image = it.media?.mediaImageFragment?.imageCreditInfo.let { image -> ImageWithCopyright(image?.url.orEmpty(), image?.credit) },
            )
        }.toPersistentList()
        // getOrNull(32) is the 33rd post, so a blog with 32 posts or fewer gets no read-full link.
        // With 40 posts, the link is the page url plus "#" and the id of the post at index 32.
        return DataResult.Success(
            ArticleContent.LiveArticle(
                common,
                persistentListOf(),
                items,
                readFullArticleUrl = items.getOrNull(32)?.id?.let { "${common.url}#$it" },
                lastUpdateTime = blog.updateTime.toString(),
                bettingTopBannerAdType = null,
            )
        )
    }

    /**
     * A slide list (GetSlideListDetail) as SlideListDetailsContinuation builds it: the body with the first
     * two slides, then the other slides, each slide numbered by its index or, without one, from the end of the list.
     */
    private suspend fun fetchSlideList(uuid: ContentId, code: String): DataResult<ArticleContent, FetchError> {
        // The slide list query is sent under the same ArticleDetail operation as articles.
        val query = GetSlideListDetailQuery(repository.tokenProvider.get(), repository.locale, code, uuid.id)
        val page = repository.fetch(query, GraphqlClient.Operation.ArticleDetail)?.slideListPage
        val list = page?.slideList ?: return DataResult.Error(FetchError.NoData)
        val info = page.pageInfo.pageInfoFragment
        val common = ArticleCommonDataSchema(
            id = list.id,
            publishTime = list.publishTime,
            headline = list.headline,
            teaser = list.teaser,
            commentsThreadId = list.disqusThreadId,
            commentsAllowed = list.settings.commentsAllowed,
            media = list.media?.articleMediaFragment,
            socialImage = info.socialImageFragment,
            authors = list.authors.map { it.authorFragment },
            url = info.url.orEmpty(),
            tags = list.tags.map { it.tagFragment },
            mostReadWidgetFragment = page.trending.mostReadWidgetFragment,
        ).toArticle(list.type)
        // A slide without its own index is numbered counting down from the end: with 5 slides,
        // position 0 gets 4 and position 4 gets 0.
        val slides = list.slides.mapIndexed { position, slide ->
            val number = slide.index ?: (list.slides.lastIndex - position)
            // The number is shown only when displayNumbers is set, and the subheading is wrapped
            // in a paragraph only when it isn't empty.
            val title = if (list.displayNumbers) "$number. ${slide.headline}" else slide.headline
            "<h2>$title</h2>" + slide.subheading.orEmpty().let { if (it.isEmpty()) it else "<p>$it</p>" } + slide.body.orEmpty()
        }
        // With no slides the content is the body alone. Otherwise the first part is the body plus
        // the first two slides, and the second part is the rest, which is empty for two or fewer
        // slides.
        val parts = if (slides.isEmpty()) listOf(list.body.orEmpty())
        else listOf(list.body.orEmpty() + slides.take(2).joinToString(""), slides.drop(2).joinToString(""))
        return DataResult.Success(ArticleContent.SlideList(common, parts.map { SlideContent.Slide(it) }.toPersistentList()))
    }

    /** The page's common data as the article variants take it (no ads, sponsoring or betting banners in this build). */
    private fun ArticleCommonDataSchema.toArticle(type: ArticleType) = Article2(
        layout = type,
        articleId = ContentId(id),
        title = headline,
        url = url,
        adSlots = emptyList(),
        theme = null,
        bettingBanner = null,
        category = tags?.firstOrNull()?.let { it.display ?: it.name }.orEmpty(),
        isSponsored = false,
        author = authors?.firstOrNull(),
        bettingAdType = null,
        bettingBottomAdType = null,
        subtitle = teaser,
        publishTime = publishTime.toString(),
        image = media,
        tags = tags.orEmpty(),
        commentsThreadId = commentsThreadId,
        commentsAllowed = commentsAllowed,
    )

    /**
     * The body is split only on this exact markup, so a placeholder written any other way, even
     * with other spacing, is not matched.
     */
    private companion object {
        const val MOBILE_ADVERT = "<script type=\"application/json\" data-placement=\"mobile-advert\">" +
            "{\"type\":\"mobile-advert\",\"data\":{}}</script>"
    }
}
