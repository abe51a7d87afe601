/*
 * Carries the details for replying to a comment between Android components as a Parcelable.
 * writeToParcel writes the six fields in declaration order, and CREATOR reads them back in that
 * same order. Changing either order alone would shift values into the wrong fields.
 */
package landaZo.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class ReplyCommentInfo(
    val parentId: String,
    val conversationId: String,
    val commentCreatorName: String,
    val replyMessage: String,
    val replyToId: String?,
    val commentLevel: Int
) : Parcelable {

    class Creator : Parcelable.Creator<ReplyCommentInfo> {
        /**
         * The four required strings are forced with !!, so a parcel holding null for any of them
         * throws. Only replyToId may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ReplyCommentInfo = ReplyCommentInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ReplyCommentInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyCommentInfo> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(parentId)
        out.writeString(conversationId)
        out.writeString(commentCreatorName)
        out.writeString(replyMessage)
        out.writeString(replyToId)
        out.writeInt(commentLevel)
    }

    override fun describeContents(): Int {
        return 0
    }
}
