package unnamed

import com.apollographql.apollo3.api.Fragment

/**
 * The articleMediaFragment: an article's media. A YouTube or Facebook video is its own class
 * ([YoutubeVideoArticleMediaFragment], [FacebookVideoArticleMediaFragment]); an image, an FC player video or another
 * kind is [OtherMedia]. [mediaImageFragment] is the image, or a video's poster.
 */
sealed interface ArticleMediaFragment : Fragment.Data {
    val mediaImageFragment: ImageCreditSource

    /** ... on YoutubeVideo: its embed code and poster. */
    interface YoutubeVideo {
        val embedCode: String
        val poster: ImageCreditSource
    }

    data class YoutubeVideoFragment(override val embedCode: String, override val poster: ImageCreditSource) : YoutubeVideo

    /** ... on FacebookVideo: its poster. */
    interface FacebookVideo {
        val poster: ImageCreditSource
    }

    data class FacebookVideoFragment(override val poster: ImageCreditSource) : FacebookVideo

    /** ... on FCPlayerVideo: its poster and the url of its source. */
    interface PlayerVideo {
        val poster: ImageCreditSource
        val sourceUrl: String?
    }

    data class MediaFCPlayer(override val poster: ImageCreditSource, override val sourceUrl: String?) : PlayerVideo

    data class OtherMedia(
        val __typename: String,
        val onFCPlayerVideo: MediaFCPlayer?,
        override val mediaImageFragment: ImageCreditSource,
    ) : ArticleMediaFragment
}

/** The media's type name. */
val ArticleMediaFragment.typename: String
    get() = when (this) {
        is YoutubeVideoArticleMediaFragment -> __typename
        is FacebookVideoArticleMediaFragment -> __typename
        is ArticleMediaFragment.OtherMedia -> __typename
    }

/**
 * The media as the article page shows it, by PostMapper's rules: an FC player, YouTube or Facebook video becomes its
 * poster source (the player's url is its source's, made https); anything else is its image.
 */
fun ArticleMediaFragment.toMediaContent(): MediaContent {
    val image = mediaImageFragment.imageCreditInfo.let { ImageWithCopyright(it.url, it.credit) }
    val poster = when (this) {
        is YoutubeVideoArticleMediaFragment -> PosterSource.YT(embed = onYoutubeVideo.embedCode, poster = image)
        is FacebookVideoArticleMediaFragment -> PosterSource.FB(poster = image)
        is ArticleMediaFragment.OtherMedia -> onFCPlayerVideo?.let {
            PosterSource.FCPlayer(source = it.sourceUrl?.takeIf(String::isNotBlank).orEmpty().replace("http://", "https://"), poster = image)
        }
    }
    return poster?.let { MediaContent.Video(it) } ?: MediaContent.Image(image)
}
