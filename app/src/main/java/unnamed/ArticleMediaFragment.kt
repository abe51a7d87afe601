package unnamed

/** The articleMediaFragment: the media's type and the url and credit of its image (a video's poster). */
data class ArticleMediaFragment(
    val __typename: String,
    val url: String?,
    val credit: String?,
)
