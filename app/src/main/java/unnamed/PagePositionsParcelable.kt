/*
 * Parcels a map from path to position: the writer stores the entry count, then each key and value,
 * and the creator reads them back in that order into an insertion-ordered map.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class PagePositionsParcelable(
    val pagePositions: Map<String, Int>
) : Parcelable {

    /**
     * Equality and hash depend only on map contents, so two instances holding equal maps compare
     * equal.
     */
    override fun equals(other: Any?) = when (other) {
        is PagePositionsParcelable -> pagePositions == other.pagePositions
        else -> false
    }

    override fun hashCode() = pagePositions.hashCode()

    override fun toString() = "MostReadPagePositionParcelable(pagePositions=$pagePositions)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(pagePositions.size)
        pagePositions.forEach { (path, position) ->
            writeString(path)
            writeInt(position)
        }
    }

    class CreatorImpl : Parcelable.Creator<PagePositionsParcelable> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PagePositionsParcelable {
            val count = parcel.readInt()
            val map = LinkedHashMap<String?, Int>(count)
            // Key is read before value, matching the write order; for example {"a"=1} is written
            // as 1, "a", 1.
            repeat(count) { _ -> map[parcel.readString()] = parcel.readInt() }
            return PagePositionsParcelable(map as Map<String, Int>)
        }

        override fun newArray(size: Int) = arrayOfNulls<PagePositionsParcelable>(size)
    }

    companion object {
        /**
         * Exposed as a static CREATOR field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PagePositionsParcelable> = CreatorImpl()
    }
}
