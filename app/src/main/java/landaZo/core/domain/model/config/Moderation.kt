/*
 * Parcels a nullable Boolean by writing a presence int first: 0 for null, or 1 followed by the
 * value as 0/1.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

data class Moderation(val blockReportByRegistered: Boolean?) : Parcelable {
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // For example, false writes 1 then 0, while null writes only 0; createFromParcel reads the
        // second int only when the first is nonzero.
        blockReportByRegistered?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Moderation> {
        override fun createFromParcel(parcel: Parcel): Moderation {
            val data = parcel.readInt()
            return Moderation(
                if (data == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<Moderation?> {
            return arrayOfNulls(size)
        }
    }
}
