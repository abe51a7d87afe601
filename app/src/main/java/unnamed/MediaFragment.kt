package unnamed

/** The mediaImageFragment under the name YoutubeVideoArticleMediaFragment gives it. */
typealias MediaFragment = ImageCreditSource
