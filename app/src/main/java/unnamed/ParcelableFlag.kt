/*
 * Parcelable wrapper for one Boolean, written as the int 1 or 0. Reading treats any nonzero int as
 * true. The companion named CREATOR gives the static CREATOR field that Parcelable lookup needs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableFlag(val flag: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (flag) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableFlag> {
        override fun createFromParcel(parcel: Parcel): ParcelableFlag {
            return ParcelableFlag(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ParcelableFlag?> {
            return arrayOfNulls(size)
        }
    }
}
