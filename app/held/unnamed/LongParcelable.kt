/*
 * Snapshot-backed mutable long that can be written to a Parcel and recreated from its single long
 * value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class LongParcelable(value: Long) : SnapshotMutableLongState(), Parcelable {
    init {
        val record = SnapshotMutableLongState.LongStateRecord(value)
        // Inside an active snapshot, a second record stamped with snapshot id 1 is chained behind
        // the first, and both hold the initial value.
        if (SnapshotContext.hasActiveSnapshot()) {
            val nestedRecord = SnapshotMutableLongState.LongStateRecord(value)
            nestedRecord.snapshotId = 1
            record.next = nestedRecord
        }
        next = record
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the current long is written, so an instance recreated through CREATOR starts with
        // fresh records.
        parcel.writeLong(longValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongParcelable> {
            override fun createFromParcel(parcel: Parcel): LongParcelable {
                return LongParcelable(parcel.readLong())
            }

            override fun newArray(size: Int): Array<LongParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
