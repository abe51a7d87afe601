package unnamed

/** The socialImageFragment of a page: the url of the image shown when the page is shared. */
data class ArticleMetadata(val socialImageUrl: String?)
