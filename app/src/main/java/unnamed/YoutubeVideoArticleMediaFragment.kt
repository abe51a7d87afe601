/*
 * Holds an article media union result whose YouTube branch is never null, while the Facebook and
 * player branches may be null.
 */
package unnamed

data class YoutubeVideoArticleMediaFragment(
    val __typename: String,
    val onYoutubeVideo: ArticleMediaFragment.YoutubeVideoFragment,
    val onFacebookVideo: ArticleMediaFragment.FacebookVideoFragment?,
    val onFCPlayerVideo: ArticleMediaFragment.MediaFCPlayer?,
    override val mediaImageFragment: MediaFragment
) : ArticleMediaFragment
