/*
 * Packs three strings into a Parcel and rebuilds them through CREATOR, the field that Android
 * looks up by that name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableTriple(val first: String, val second: String, val third: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(first)
    writeString(second)
    writeString(third)
  }

  class ParcelableTripleCreator : Parcelable.Creator<ParcelableTriple> {
    override fun createFromParcel(out: Parcel): ParcelableTriple = with(out) {
      // Reads in the order they were written, first to third; a null string read back throws on
      // the !! check.
      return ParcelableTriple(readString()!!, readString()!!, readString()!!)
    }

    override fun newArray(size: Int): Array<ParcelableTriple?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableTriple> = ParcelableTripleCreator()
  }
}
