/*
 * Works out a comment's display type from its remote content parts and carries that type across
 * Parcels by enum name. from() drops mentions and videos, then decides by how many distinct kinds
 * remain. None gives TEXT, and one is mapped directly by getCommentType. With two or more, it
 * checks for text paired with an image, an animation or a link preview, in that order. Any other
 * mix goes to getKnownContentType, which tries the first kind and falls back to the second.
 * getCommentType throws UnsupportedCommentTypeException for a kind it cannot map, and that
 * exception can leave from().
 */
package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.ContentRemoteType
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import unnamed.LogLevel
import unnamed.UnsupportedCommentTypeException

/**
 * The type of comment according to its content
 */
enum class CommentType : Parcelable {
    TEXT,
    TEXT_AND_IMAGE,
    TEXT_AND_ANIMATION,
    IMAGE,
    ANIMATION,
    LINK_PREVIEW,
    TEXT_AND_LINK_PREVIEW;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CommentType> {
        override fun createFromParcel(parcel: Parcel) =
            CommentType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<CommentType?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentType> = Creator()

        /**
         * Only TEXT, IMAGE, ANIMATION and PREVIEW_LINK map. Null or any other kind throws, with
         * the kind's toString as the message, which is "null" for a null kind.
         */
        private fun getCommentType(type: ContentRemoteType?) =
            when (type) {
                ContentRemoteType.TEXT -> CommentType.TEXT
                ContentRemoteType.IMAGE -> CommentType.IMAGE
                ContentRemoteType.ANIMATION -> CommentType.ANIMATION
                ContentRemoteType.PREVIEW_LINK -> CommentType.LINK_PREVIEW
                else -> throw UnsupportedCommentTypeException(type.toString())
            }

        private fun getKnownContentType(
            first: ContentRemoteType?,
            second: ContentRemoteType?
        ) =
            try {
                getCommentType(first)
            } catch (exception: UnsupportedCommentTypeException) {
                // Report the unsupported type, then fall back to the second content type
                if (LogLevel.WARN.ordinal == 4 && (exception as Throwable) !is NoInternetConnectionIOException) {
                    // This logs only when the WARN constant's ordinal equals 4 and the exception
                    // is not a NoInternetConnectionIOException. The fallback below runs in either
                    // case.
                    Log.e("OpenWebSDK", "CommentType not supported", exception)
                }
                // A failure here is not caught, so if neither kind maps,
                // UnsupportedCommentTypeException reaches the caller of from().
                getCommentType(second)
            }

        /**
         * Scans the whole original list, so order does not matter: [ANIMATION, TEXT] still counts
         * as text and animation.
         */
        private fun isTextAndAnimation(content: List<ContentRemote>): Boolean {
            return content.any { contentRemote ->
                contentRemote.type == ContentRemoteType.TEXT
            } && content.any { contentRemote ->
                contentRemote.type == ContentRemoteType.ANIMATION
            }
        }

        private fun isTextAndImage(content: List<ContentRemote>): Boolean {
            return content.any { contentRemote ->
                contentRemote.type == ContentRemoteType.TEXT
            } && content.any { contentRemote ->
                contentRemote.type == ContentRemoteType.IMAGE
            }
        }

        private fun isTextAndLink(content: List<ContentRemote>): Boolean {
            return content.any { contentRemote ->
                contentRemote.type == ContentRemoteType.TEXT
            } && content.any { contentRemote ->
                contentRemote.type == ContentRemoteType.PREVIEW_LINK
            }
        }

        /**
         * This function provides the [CommentType] from the given content list
         * @returns a suited [CommentType]
         */
        fun from(content: List<ContentRemote>): CommentType {
            // Mentions and videos don't affect the comment type
            val uniqueContentTypes = content.map { it.type }
                .filter { it != ContentRemoteType.USER_MENTION && it != ContentRemoteType.VIDEO }
                .toSet()
            // Mentions and videos are filtered out first, so [TEXT, USER_MENTION] gives the set
            // {TEXT} and returns TEXT. An empty set, from no content or only mentions and videos,
            // is treated as TEXT.
            return when {
                uniqueContentTypes.isEmpty() -> CommentType.TEXT
                // single() cannot fail here because the size is 1. A lone unsupported kind throws
                // straight from getCommentType with no fallback.
                uniqueContentTypes.size == 1 -> getCommentType(uniqueContentTypes.single())
                else -> {
                    // toSet keeps the order of first appearance, so these are the first two
                    // distinct kinds in list order. For example, [IMAGE, ANIMATION] matches none
                    // of the pairs below, and getKnownContentType returns IMAGE.
                    val (first, second) = uniqueContentTypes.take(2)
                    when {
                        // The order of these checks decides mixed cases: [TEXT, IMAGE, ANIMATION]
                        // matches here first and gives TEXT_AND_IMAGE.
                        isTextAndImage(content = content) -> CommentType.TEXT_AND_IMAGE
                        isTextAndAnimation(content = content) -> CommentType.TEXT_AND_ANIMATION
                        isTextAndLink(content = content) -> CommentType.TEXT_AND_LINK_PREVIEW
                        else -> getKnownContentType(first, second)
                    }
                }
            }
        }
    }
}
