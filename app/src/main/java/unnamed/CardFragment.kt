/*
 * Holds the data of a GraphQL card fragment as immutable data classes that implement Apollo's
 * Fragment.Data. Nested classes either wrap shared fragments such as AuthorFragment,
 * CardImageFragment and ExtraFields, or describe the media a card carries. Media is an interface
 * with one class per media kind, and a caller tells the kinds apart by which on-field is set. Each
 * toString prints typeName under the GraphQL name __typename.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

/**
 * publishTime is typed Any, so a caller must cast it; teaser, image, media, highImpact and link
 * may be null, and tags and authors may be empty lists.
 */
data class CardFragment(
    val headline: String,
    val teaser: String?,
    val image: Image?,
    val media: Media?,
    val publishTime: Any,
    val commentsAllowed: Boolean,
    val disqusThreadId: String,
    val highImpact: HighImpact?,
    val link: Link?,
    val tags: List<Tag>,
    val subtype: ContentType3,
    val authors: List<Author>,
    val typeName: String
) : Fragment.Data {
    override fun toString(): String {
        return "CardFragment(headline=$headline, teaser=$teaser, image=$image, media=$media, publishTime=$publishTime, commentsAllowed=$commentsAllowed, disqusThreadId=$disqusThreadId, highImpact=$highImpact, link=$link, tags=$tags, subtype=$subtype, authors=$authors, __typename=$typeName)"
    }

    data class Author(
        val id: String,
        val typeName: String,
        val authorFragment: AuthorFragment
    ) {
        override fun toString(): String {
            return "Author(id=$id, __typename=$typeName, authorFragment=$authorFragment)"
        }
    }

    /**
     * The implementing class decides which of these is non-null: FCPlayerVideoMedia,
     * FacebookVideoMedia and YoutubeVideoMedia each make their own one non-null, while ImageMedia
     * and OtherMedia leave all three nullable.
     */
    interface Media {
        val onYoutubeVideo: OnYoutubeVideo?
        val onFacebookVideo: OnFacebookVideo?
        val onFCPlayerVideo: OnFCPlayerVideo?
    }

    /**
     * Here onFCPlayerVideo is non-null; onImage is not part of Media, so reading it through a
     * Media reference needs a cast to this class.
     */
    data class FCPlayerVideoMedia(
        val typeName: String,
        val onImage: OnImage?,
        override val onYoutubeVideo: OnYoutubeVideo?,
        override val onFacebookVideo: OnFacebookVideo?,
        override val onFCPlayerVideo: OnFCPlayerVideo
    ) : Media {
        override fun toString(): String {
            return "FCPlayerVideoMedia(__typename=$typeName, onImage=$onImage, onYoutubeVideo=$onYoutubeVideo, onFacebookVideo=$onFacebookVideo, onFCPlayerVideo=$onFCPlayerVideo)"
        }
    }

    data class FacebookVideoMedia(
        val typeName: String,
        val onImage: OnImage?,
        override val onYoutubeVideo: OnYoutubeVideo?,
        override val onFacebookVideo: OnFacebookVideo,
        override val onFCPlayerVideo: OnFCPlayerVideo?
    ) : Media {
        override fun toString(): String {
            return "FacebookVideoMedia(__typename=$typeName, onImage=$onImage, onYoutubeVideo=$onYoutubeVideo, onFacebookVideo=$onFacebookVideo, onFCPlayerVideo=$onFCPlayerVideo)"
        }
    }

    /**
     * Both levels are nullable, so reaching the image takes
     * highImpact?.mobileImage?.cardImageFragment.
     */
    data class HighImpact(
        val mobileImage: MobileImage?
    ) {
        override fun toString(): String {
            return "HighImpact(mobileImage=$mobileImage)"
        }
    }

    data class Image(
        val cardImageFragment: CardImageFragment
    ) {
        override fun toString(): String {
            return "Image(cardImageFragment=$cardImageFragment)"
        }
    }

    /**
     * onImage is non-null only in this variant, while all three video fields stay nullable.
     */
    data class ImageMedia(
        val typeName: String,
        val onImage: OnImage,
        override val onYoutubeVideo: OnYoutubeVideo?,
        override val onFacebookVideo: OnFacebookVideo?,
        override val onFCPlayerVideo: OnFCPlayerVideo?
    ) : Media {
        override fun toString(): String {
            return "ImageMedia(__typename=$typeName, onImage=$onImage, onYoutubeVideo=$onYoutubeVideo, onFacebookVideo=$onFacebookVideo, onFCPlayerVideo=$onFCPlayerVideo)"
        }
    }

    data class Link(
        val pageType: BettingTier,
        val id: String,
        val url: String?,
        val typeName: String
    ) {
        // Hashes id before pageType, unlike the constructor order
        override fun hashCode(): Int {
            // Folds each hash with the usual 31 multiplier, and a null url adds 0. With every hash
            // equal to 1 and url null, the steps give 1, 32, 992 and then 30753. equals is still
            // the generated one that compares all four properties, so equal Links still hash
            // alike.
            var result = id.hashCode()
            result = result * 31 + pageType.hashCode()
            result = result * 31 + (url?.hashCode() ?: 0)
            return result * 31 + typeName.hashCode()
        }

        /**
         * Prints id before pageType, the same order the hash uses.
         */
        override fun toString(): String {
            return "Link(id=$id, pageType=$pageType, url=$url, __typename=$typeName)"
        }
    }

    data class MobileImage(
        val cardImageFragment: CardImageFragment
    ) {
        override fun toString(): String {
            return "MobileImage(cardImageFragment=$cardImageFragment)"
        }
    }

    data class OnFCPlayerVideo(
        val provider: VideoProvider
    ) {
        override fun toString(): String {
            return "OnFCPlayerVideo(provider=$provider)"
        }
    }

    data class OnFacebookVideo(
        val provider: VideoProvider
    ) {
        override fun toString(): String {
            return "OnFacebookVideo(provider=$provider)"
        }
    }

    /**
     * credit is nullable in its own right, so an onImage that is present need not carry a credit.
     */
    data class OnImage(
        val credit: String?
    ) {
        override fun toString(): String {
            return "OnImage(credit=$credit)"
        }
    }

    data class OnYoutubeVideo(
        val provider: VideoProvider
    ) {
        override fun toString(): String {
            return "OnYoutubeVideo(provider=$provider)"
        }
    }

    /**
     * Every on-field here, onImage included, is nullable, so no typed media detail is guaranteed.
     */
    data class OtherMedia(
        val typeName: String,
        val onImage: OnImage?,
        override val onYoutubeVideo: OnYoutubeVideo?,
        override val onFacebookVideo: OnFacebookVideo?,
        override val onFCPlayerVideo: OnFCPlayerVideo?
    ) : Media {
        override fun toString(): String {
            return "OtherMedia(__typename=$typeName, onImage=$onImage, onYoutubeVideo=$onYoutubeVideo, onFacebookVideo=$onFacebookVideo, onFCPlayerVideo=$onFCPlayerVideo)"
        }
    }

    /**
     * Pairs the tag's name and typeName with its shared fields, which are held as ExtraFields.
     */
    data class Tag(
        val name: String,
        val typeName: String,
        val tagFragment: ExtraFields
    ) {
        override fun toString(): String {
            return "Tag(name=$name, __typename=$typeName, tagFragment=$tagFragment)"
        }
    }

    /**
     * In this variant onYoutubeVideo is non-null, and the other two video fields stay nullable.
     */
    data class YoutubeVideoMedia(
        val typeName: String,
        val onImage: OnImage?,
        override val onYoutubeVideo: OnYoutubeVideo,
        override val onFacebookVideo: OnFacebookVideo?,
        override val onFCPlayerVideo: OnFCPlayerVideo?
    ) : Media {
        override fun toString(): String {
            return "YoutubeVideoMedia(__typename=$typeName, onImage=$onImage, onYoutubeVideo=$onYoutubeVideo, onFacebookVideo=$onFacebookVideo, onFCPlayerVideo=$onFCPlayerVideo)"
        }
    }
}
