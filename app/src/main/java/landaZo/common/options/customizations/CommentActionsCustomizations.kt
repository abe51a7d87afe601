/*
 * Bundles an optional button color and button font for comment actions and makes them parcelable.
 * Each field is written as an int flag, followed by the enum constant's name when the field is
 * non-null, and the private constructor reads them back in that same order.
 */
package landaZo.common.options.customizations

import android.os.Parcel
import android.os.Parcelable

data class CommentActionsCustomizations(
    val commentActionsButtonsColor: CommentActionsButtonsColor? = null,
    val commentActionsButtonsFont: CommentActionsButtonsFont? = null
) : Parcelable {
    /**
     * A flag of 0 yields null and reads no string for that field; any other flag reads a name and
     * passes it to valueOf, which throws on an unknown name.
     */
    private constructor(parcel: Parcel) : this(
        commentActionsButtonsColor = if (parcel.readInt() == 0) null else
            CommentActionsButtonsColor.valueOf(parcel.readString()!!),
        commentActionsButtonsFont = if (parcel.readInt() == 0) null else
            CommentActionsButtonsFont.valueOf(parcel.readString()!!))

    /**
     * For example, color BRAND_COLOR and a null font write 1, "BRAND_COLOR", 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (commentActionsButtonsColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(commentActionsButtonsColor.name)
        }

        if (commentActionsButtonsFont == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(commentActionsButtonsFont.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommentActionsCustomizations> {
        override fun createFromParcel(parcel: Parcel) = CommentActionsCustomizations(parcel)

        override fun newArray(size: Int): Array<CommentActionsCustomizations?> = arrayOfNulls(size)
    }
}
