/*
 * Loads a live blog for an edition and content id and turns it into an ArticleItem.LiveArticle.
 * The shared article fields go through the article mapper. The posts become update items, and the
 * first 32 posts are also rendered into two strings for the content builder. The finished article
 * is reported to the tracker before the success result is returned. Any response that is not a
 * success is returned without change.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.collections.immutable.toPersistentList

class LiveBlogFetchContinuation(
    private val repository: LiveBlogDependencies,
    private val params: ContentId,
    private val edition: Edition
) {
    suspend operator fun invoke(): DataResult<ArticleItem.LiveArticle> {
        val liveBlog = repository.api.getLiveBlog(edition, params.id)
        // The cast only changes the declared type argument of a result that is not a Success; no
        // data is read from it.
        @Suppress("UNCHECKED_CAST")
        if (liveBlog !is DataResult.Success) return liveBlog as DataResult<ArticleItem.LiveArticle>

        val articleCommon: EditorialPageWrapper<GetLiveBlogDetailQuery.LiveBlog?, EditorialArticlePageInfoFragment> = liveBlog.data

        // value is forced with !!, so a successful response without a live blog throws here. A
        // missing page url becomes an empty string in the common data.
        val detail = repository.mapper.articleMapper.map(
            ArticleCommonData(
                id = articleCommon.value!!.id,
                publishTime = articleCommon.value.publishTime,
                headline = articleCommon.value.headline,
                teaser = articleCommon.value.teaser,
                commentsThreadId = articleCommon.value.disqusThreadId,
                commentsAllowed = articleCommon.value.settings.commentsAllowed,
                media = articleCommon.value.media?.articleMediaFragment,
                socialImage = articleCommon.pageInfoFragment.socialImageFragment,
                url = articleCommon.pageInfoFragment.url ?: "",
                tags = articleCommon.value.tags.map { it.tagFragment },
                mostReadWidgetFragment = articleCommon.mostReadWidgetFragment
            )
        )

        // Posts keep their API order. A missing summary or details becomes an empty string, and
        // each timestamp is formatted from the string form of updateTime.
        val items = articleCommon.value.posts.map {
            ArticleLiveBlogItem(
                id = it.id,
                headline = it.headline,
                formattedTimestamp = repository.mapper.dateFormatter.format(it.updateTime.toString()),
                summary = it.summary ?: "",
                body = it.details ?: "",
                isPinned = it.pinned,
                mediaImage = repository.mapper.imageMapper.map(it.media?.mediaImageFragment)
            )
        }.toPersistentList()

        // The first two posts form one chunk, the next thirty another
        val chunks: List<String> = if (items.isEmpty()) {
            emptyList()
        } else {
            // Example: with 40 posts, chunk one renders posts 0-1 and chunk two renders posts
            // 2-31; posts 32-39 stay only in updates. With 1 post, the second chunk is an empty
            // string.
            listOf(items.take(2), items.drop(2).take(30)).map { chunk ->
                chunk.joinToString("") { repository.mapper.renderPost(it) }
            }
        }

        val content = repository.mapper.contentBuilder.build(
            articleCommon.pageInfoFragment.url,
            chunks
        )

        // articleUrl exists only when there are at least 33 posts. It points at the id of post 32,
        // the first post not rendered into chunks, e.g. "<detail.url>#<id>". With 32 or fewer
        // posts it is null.
        val result = ArticleItem.LiveArticle(
            articleContent = detail,
            contentItems = content,
            updates = items,
            articleUrl = items.getOrNull(32)?.id?.let { "${detail.url}#$it" },
            topOfPageText = repository.mapper.dateFormatter.format(articleCommon.value.updateTime.toString()),
            adScript = repository.mapper.adScriptProvider.script()
        )
        // Tracking runs only on the success path, after the article has been fully built.
        repository.tracker.track(result, articleCommon.pageInfoFragment)
        return DataResult.Success(result)
    }

}
