/*
 * Media fragment variant in which onFacebookVideo is required, while the other video variants may
 * be null.
 */
package unnamed

data class FacebookVideoArticleMediaFragment(
    val __typename: String,
    val onYoutubeVideo: ArticleMediaFragment.YoutubeVideo?,
    val onFacebookVideo: ArticleMediaFragment.FacebookVideo,
    val onFCPlayerVideo: ArticleMediaFragment.PlayerVideo?,
    override val mediaImageFragment: ImageCreditSource,
) : ArticleMediaFragment
