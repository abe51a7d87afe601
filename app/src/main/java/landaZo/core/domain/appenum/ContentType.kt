/*
 * Maps remote content kinds one to one onto local content types and carries them across Parcels by
 * enum name. getContentType maps six remote kinds, including the mentions and videos that
 * CommentType.from ignores. It throws UnsupportedContentTypeException for null or any other kind,
 * so callers must handle that exception.
 */
package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.data.remote.model.ContentRemoteType
import unnamed.UnsupportedContentTypeException

/**
 * Defines the different type of comment content.
 */
enum class ContentType : Parcelable {
    TEXT,
    IMAGE,
    ANIMATION,
    PREVIEW_LINK,
    USER_MENTION,
    VIDEO;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ContentType> {
        /**
         * The !! throws on a null string, and valueOf throws IllegalArgumentException for a name
         * with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel) =
            ContentType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<ContentType?>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentType> = Creator()

        /**
         * This function provides the needed [ContentType] per type string
         * @param type type of comment content
         * @returns the appropriate [ContentType]
         */
        @Throws(UnsupportedContentTypeException::class)
        fun getContentType(type: ContentRemoteType?) = when (type) {
            // Each remote kind maps to the local constant with the same name, so adding a remote
            // kind needs a new branch here; otherwise it falls to the throwing else.
            ContentRemoteType.TEXT -> ContentType.TEXT
            ContentRemoteType.IMAGE -> ContentType.IMAGE
            ContentRemoteType.ANIMATION -> ContentType.ANIMATION
            ContentRemoteType.PREVIEW_LINK -> ContentType.PREVIEW_LINK
            ContentRemoteType.USER_MENTION -> ContentType.USER_MENTION
            ContentRemoteType.VIDEO -> ContentType.VIDEO
            else -> throw UnsupportedContentTypeException(type.toString())
        }
    }
}
