/*
 * Parcels a player id as one string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PlayerUuid(
    override val value: String
) : CommonUuid, Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR: Parcelable.Creator<PlayerUuid> {

        override fun createFromParcel(source: Parcel): PlayerUuid {
            // Throws if the parcel holds a null string at this position; reads must follow the
            // same order as writeToParcel.
            return PlayerUuid(value = source.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayerUuid?> {
            return arrayOfNulls(size)
        }
    }
}
