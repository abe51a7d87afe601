/*
 * Parcelable key wrapping one index; it writes and reads only that int, so a round trip restores
 * an equal key.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal data class IndexKey(
  @JvmField val index: Int
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(index)
  }

  /**
   * The string uses the DefaultLazyKey label, not the class name.
   */
  override fun toString(): String = "DefaultLazyKey(index=$index)"

  companion object CREATOR : Parcelable.Creator<IndexKey> {
    override fun createFromParcel(parcel: Parcel): IndexKey = IndexKey(parcel.readInt())

    override fun newArray(size: Int): Array<IndexKey?> = arrayOfNulls(size)
  }
}
