/*
 * Data class in which every property has a default, so it can be built with no arguments. Strings
 * start empty, the flag is false, optional lists and fragments are null, and socialImage and
 * mostReadWidgetFragment wrap null.
 */
package unnamed

data class ArticleCommonDataSchema(
    val id: String = "",
    val publishTime: Any = "",
    val headline: String = "",
    val teaser: String? = null,
    val commentsThreadId: String = "",
    val commentsAllowed: Boolean = false,
    val media: ArticleMediaFragment? = null,
    val socialImage: ArticleMetadata = ArticleMetadata(null),
    val authors: List<AuthorFragment>? = null,
    val url: String = "",
    val tags: List<ExtraFields>? = null,
    val mostReadWidgetFragment: MostReadWidgetFragment = MostReadWidgetFragment(null),
    val dataLayer: DataLayerFragment? = null
)
