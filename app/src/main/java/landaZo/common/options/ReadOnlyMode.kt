/*
 * Three-state read-only setting that goes into a Parcel as its constant name and comes back
 * through valueOf.
 */
package landaZo.common.options

import android.os.Parcel
import android.os.Parcelable

enum class ReadOnlyMode : Parcelable {
    DEFAULT,
    ENABLE,
    DISABLE;

    companion object CREATOR : Parcelable.Creator<ReadOnlyMode> {
        /**
         * A name that is null or matches no constant makes this throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReadOnlyMode?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0
}
