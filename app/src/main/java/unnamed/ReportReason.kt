/*
 * A parcelable report reason with a mutable checked flag. writeToParcel writes the report type and
 * then the two booleans as ints, and the creator reads them back in the same order, so both sides
 * must change together. Equality, which comes from the data class, still compares all three
 * fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ReportReason(
    val reportType: ReportType,
    val requiredAdditionalInfo: Boolean,
    var isChecked: Boolean
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Only the report type takes part in the hash code.
    override fun hashCode(): Int {
        return reportType.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(reportType, flags)
        out.writeInt(if (requiredAdditionalInfo) 1 else 0)
        out.writeInt(if (isChecked) 1 else 0)
    }

    internal class ReportReasonCreator : Parcelable.Creator<ReportReason> {

        override fun createFromParcel(parcel: Parcel): ReportReason {
            // The !! throws if the parcel held a null report type, and any nonzero int reads as
            // true.
            return ReportReason(
                reportType = parcel.readParcelable<ReportType>(ReportReason::class.java.classLoader)!!,
                requiredAdditionalInfo = parcel.readInt() != 0,
                isChecked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's parcel code looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportReason> = ReportReasonCreator()
    }
}
