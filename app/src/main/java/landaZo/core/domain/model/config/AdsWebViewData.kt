/*
 * Carries one ad web view entry of three nullable strings and copies it through a Parcel.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

data class AdsWebViewData(
    val url: String? = null,
    val html: String? = null,
    val displayMode: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so no presence flags are
        // needed. The three reads in createFromParcel must stay in this url, html, displayMode
        // order.
        out.writeString(url)
        out.writeString(html)
        out.writeString(displayMode)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdsWebViewData> = object : Parcelable.Creator<AdsWebViewData> {
            override fun createFromParcel(parcel: Parcel): AdsWebViewData =
                AdsWebViewData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<AdsWebViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
