/*
 * Maps a comment's remote content parts to one display category and lets that category cross an
 * Android Parcel by its constant name. `from` drops mention and video parts, returns TEXT when
 * nothing remains, converts a single type directly, and otherwise tries text-plus-media pairings
 * before falling back to the first two distinct types. writeToParcel and the Creator must agree:
 * one writes `name`, the other restores it with valueOf.
 */
package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable

import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.ContentRemoteType

import android.util.Log
import unnamed.UnsupportedContentTypeException

enum class CommentContentType : Parcelable {
    TEXT,
    TEXT_AND_IMAGE,
    TEXT_AND_ANIMATION,
    IMAGE,
    ANIMATION,
    LINK_PREVIEW,
    TEXT_AND_LINK_PREVIEW;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CommentContentType> {
        /**
         * Reverses writeToParcel; a null string fails on !! and an unknown name makes valueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): CommentContentType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CommentContentType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentContentType> = Creator()

        /**
         * These checks scan the raw list, so extra types such as VIDEO don't block a match.
         */
        private fun isTextAndImage(types: List<ContentRemote>): Boolean =
            types.any { contentRemote -> contentRemote.type == ContentRemoteType.TEXT } &&
                types.any { contentRemote -> contentRemote.type == ContentRemoteType.IMAGE }

        private fun isTextAndAnimation(types: List<ContentRemote>): Boolean =
            types.any { contentRemote -> contentRemote.type == ContentRemoteType.TEXT } &&
                types.any { contentRemote -> contentRemote.type == ContentRemoteType.ANIMATION }

        private fun isTextAndLink(types: List<ContentRemote>): Boolean =
            types.any { contentRemote -> contentRemote.type == ContentRemoteType.TEXT } &&
                types.any { contentRemote -> contentRemote.type == ContentRemoteType.PREVIEW_LINK }

        // An unsupported first type falls back to the second one instead of failing
        private fun getKnownContentType(
            typeA: ContentRemoteType?,
            typeB: ContentRemoteType?
        ): CommentContentType = try {
            getCommentType(typeA)
        } catch (exception: UnsupportedContentTypeException) {
            Log.e("LandaZo", "CommentType not supported", exception)
            // If typeB is unsupported too, this second exception escapes to the caller.
            getCommentType(typeB)
        }

        /**
         * Null and every other type, such as USER_MENTION or VIDEO, throw UnsupportedContentTypeException.
         */
        private fun getCommentType(type: ContentRemoteType?): CommentContentType = when (type) {
            ContentRemoteType.TEXT -> TEXT
            ContentRemoteType.IMAGE -> IMAGE
            ContentRemoteType.ANIMATION -> ANIMATION
            ContentRemoteType.PREVIEW_LINK -> LINK_PREVIEW
            else -> throw UnsupportedContentTypeException(type.toString())
        }

        fun from(content: List<ContentRemote>): CommentContentType {
            val distinctTypes = content
                .map { it.type }
                .filter { contentRemoteType -> contentRemoteType !== ContentRemoteType.USER_MENTION && contentRemoteType !== ContentRemoteType.VIDEO }
                .toSet()

            // An empty list, or one holding only mentions and videos, counts as plain text.
            return if (distinctTypes.isEmpty()) {
                TEXT
            } else if (distinctTypes.size == 1) {
                getCommentType(distinctTypes.first())
            } else {
                // toSet keeps first-occurrence order, so these are the first two distinct types in
                // content order.
                val firstTwoTypes = distinctTypes.take(2)
                val typeA = firstTwoTypes[0]
                val typeB = firstTwoTypes[1]
                // Pairings are tried in this order: for TEXT, ANIMATION, IMAGE the result is
                // TEXT_AND_IMAGE; for IMAGE, ANIMATION no pairing matches and IMAGE is returned.
                when {
                    isTextAndImage(content) -> TEXT_AND_IMAGE
                    isTextAndAnimation(content) -> TEXT_AND_ANIMATION
                    isTextAndLink(content) -> TEXT_AND_LINK_PREVIEW
                    else -> getKnownContentType(typeA, typeB)
                }
            }
        }
    }
}
