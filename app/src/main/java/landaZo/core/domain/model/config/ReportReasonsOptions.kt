/*
 * Makes a list of report reasons Parcelable by writing its size and then each element, so that the
 * private constructor can rebuild the list in the same order.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

data class ReportReasonsOptions(val reasons: List<Reasons>) : Parcelable {

    /**
     * The count that is read first sizes the list, and each Reasons element then reads its own
     * fields from the parcel in sequence.
     */
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Reasons.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reasons.size)
        for (reason in reasons) {
            reason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportReasonsOptions> {
        override fun createFromParcel(parcel: Parcel): ReportReasonsOptions {
            return ReportReasonsOptions(parcel)
        }

        override fun newArray(size: Int): Array<ReportReasonsOptions?> {
            return arrayOfNulls(size)
        }
    }
}
