/*
 * Makes a MutableIntStateImpl parcelable by writing its single int value and building a new
 * instance from that int when it is read back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableValue(value: Int) : MutableIntStateImpl(value), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableValue>
            = object : Parcelable.Creator<ParcelableValue> {
            // Reads exactly the one int that writeToParcel writes, so the two must change
            // together.
            override fun createFromParcel(source: Parcel): ParcelableValue {
                return ParcelableValue(source.readInt())
            }

            override fun newArray(size: Int): Array<ParcelableValue?> {
                // Slots start as null, which the Parcelable.Creator contract allows.
                return arrayOfNulls(size)
            }
        }
    }
}
