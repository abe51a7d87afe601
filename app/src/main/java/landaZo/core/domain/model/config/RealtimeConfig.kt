/*
 * Parcels a single int timeout, and createFromParcel reads it back unchanged.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

data class RealtimeConfig(val startTimeoutMilliseconds: Int) : Parcelable {
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(startTimeoutMilliseconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealtimeConfig> {
        override fun createFromParcel(parcel: Parcel): RealtimeConfig {
            // No range check is made, so a zero or negative value written here comes back as is.
            return RealtimeConfig(parcel.readInt())
        }

        override fun newArray(size: Int): Array<RealtimeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
