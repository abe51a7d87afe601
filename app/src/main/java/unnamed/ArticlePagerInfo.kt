package unnamed

/**
 * Information about an article in the article pager.
 *
 * @property articleUuid the identifier of the article.
 * @property threadId the identifier of the article's thread.
 * @property headline Article's headline
 * @property url the url of the article
 * @property commentsAllowed true if comments are enabled,
 * false otherwise.
 */

data class ArticlePagerInfo(
    val articleUuid: ContentId,
    val threadId: String,
    val headline: String,
    val url: String,
    val commentsAllowed: Boolean,
)
