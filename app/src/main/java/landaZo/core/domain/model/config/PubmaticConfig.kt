/*
 * Parcels two strings and an int, and createFromParcel reads them back in the same order they were
 * written.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

data class PubmaticConfig(
    val pubId: String,
    val adUnitId: String,
    val profileId: Int
) : Parcelable {
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(pubId)
        out.writeString(adUnitId)
        out.writeInt(profileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PubmaticConfig> {
        /**
         * The !! on both string reads means a null pubId or adUnitId in the parcel throws when the
         * object is rebuilt.
         */
        override fun createFromParcel(parcel: Parcel): PubmaticConfig {
            return PubmaticConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PubmaticConfig?> {
            return arrayOfNulls(size)
        }
    }
}
