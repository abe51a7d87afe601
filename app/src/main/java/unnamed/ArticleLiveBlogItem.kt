/*
 * Holds one live-blog entry of an article. Only headline may be null.
 */
package unnamed

data class ArticleLiveBlogItem(
    val id: String,
    val headline: String?,
    val lastModified: String,
    val summary: String,
    val details: String,
    val isPinned: Boolean,
    val image: ImageWithCopyright
)
