/*
 * Passes a message id and its parent id as a Parcelable. messageId is written before parentId, and
 * createFromParcel reads them in that same order.
 */
package landaZo.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class ReportReasonsInfo(
    val messageId: String,
    val parentId: String
) : Parcelable {
    class Creator : Parcelable.Creator<ReportReasonsInfo> {
        override fun createFromParcel(parcel: Parcel): ReportReasonsInfo {
            // Both strings are forced with !!, so a null read from the parcel throws instead of
            // building the object.
            return ReportReasonsInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReportReasonsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportReasonsInfo> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(parentId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
