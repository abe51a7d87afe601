/*
 * Wraps an area identifier string and makes it Parcelable by writing and reading that single
 * string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AreaUuid(override val value: String) : CommonUuid, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaUuid> {
        override fun createFromParcel(parcel: Parcel): AreaUuid {
            // The string is asserted non-null, so a parcel not written by writeToParcel can throw
            // NullPointerException here.
            return AreaUuid(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AreaUuid?> {
            return arrayOfNulls(size)
        }
    }
}
