/*
 * Parcels a report type through CommentReportType's own writeToParcel, followed by an int flag,
 * and createFromParcel reads them in that order.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

import landaZo.core.domain.appenum.CommentReportType

data class Reasons(val reportType: CommentReportType, val requiredAdditionalInfo: Boolean) :
    Parcelable {
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        reportType.writeToParcel(out, flags)
        out.writeInt(if (requiredAdditionalInfo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reasons> {
        override fun createFromParcel(parcel: Parcel): Reasons {
            // The report type is rebuilt through CommentReportType.CREATOR, matching its
            // headerless inline write; that read must consume exactly what was written before the
            // flag int is read.
            return Reasons(
                CommentReportType.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Reasons?> {
            return arrayOfNulls(size)
        }
    }
}
