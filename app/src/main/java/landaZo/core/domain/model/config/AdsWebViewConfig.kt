/*
 * Holds up to four optional ad web view entries, slots A to D, and moves them through an Android
 * Parcel. writeToParcel writes each slot in turn as an int flag, 0 for null and 1 for present,
 * followed by the entry's own fields. CREATOR reads the flags and entries back in the same order.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

data class AdsWebViewConfig(
    val adsWebViewA: AdsWebViewData?,
    val adsWebViewB: AdsWebViewData?,
    val adsWebViewC: AdsWebViewData?,
    val adsWebViewD: AdsWebViewData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag comes before the payload so the reader knows whether an entry follows. With A
        // null and B set, the parcel starts 0, then 1, then B's three strings.
        if (adsWebViewA == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adsWebViewA.writeToParcel(out, flags)
        }
        if (adsWebViewB == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adsWebViewB.writeToParcel(out, flags)
        }
        if (adsWebViewC == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adsWebViewC.writeToParcel(out, flags)
        }
        if (adsWebViewD == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adsWebViewD.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdsWebViewConfig> = object : Parcelable.Creator<AdsWebViewConfig> {
            // Arguments are read in write order, A to D. Reordering them would hand one slot's
            // data to another.
            override fun createFromParcel(parcel: Parcel) =
                AdsWebViewConfig(
                    parcel.run { if (readInt() == 0) null else AdsWebViewData.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else AdsWebViewData.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else AdsWebViewData.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else AdsWebViewData.CREATOR.createFromParcel(this) }
                )

            // Used for Parcelable array creation, so every element starts null.
            override fun newArray(size: Int): Array<AdsWebViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
