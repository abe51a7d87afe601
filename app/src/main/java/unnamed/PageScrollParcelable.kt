/*
 * Saves a map of scroll positions keyed by string into a Parcel and restores it. writeToParcel
 * writes the entry count, then a key and position pair for each entry, and CREATOR reads them back
 * in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal data class PageScrollParcelable(
    val scrollPositions: Map<String, ScrollPosition>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must be written first because createFromParcel reads it to know how many pairs
        // follow.
        parcel.writeInt(scrollPositions.size)
        scrollPositions.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeParcelable(value, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PageScrollParcelable> {
        override fun createFromParcel(parcel: Parcel): PageScrollParcelable {
            val size = parcel.readInt()
            // LinkedHashMap is presized to the count and keeps the entries in read order.
            val scrollPositions = LinkedHashMap<String?, ScrollPosition?>(size)
            repeat(size) {
                scrollPositions[parcel.readString()] =
                    parcel.readParcelable<ScrollPosition>(PageScrollParcelable::class.java.classLoader)
            }

            @Suppress("UNCHECKED_CAST")
            return PageScrollParcelable(scrollPositions as Map<String, ScrollPosition>)
        }

        override fun newArray(size: Int): Array<PageScrollParcelable?> = arrayOfNulls(size)
    }
}
