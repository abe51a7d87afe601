/*
 * Parcels the guidelines title as its one HTML string, which CREATOR reads back.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The community guidelines title of the conversation config, as HTML (CommunityGuidelinesTitleRemote).
 */
data class CommunityGuidelinesTitle(val html: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(html)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunityGuidelinesTitle> {
            // The !! holds because writeToParcel always writes the non-null html field; a parcel
            // without that string fails here.
            override fun createFromParcel(parcel: Parcel) = CommunityGuidelinesTitle(parcel.readString()!!)
            override fun newArray(size: Int): Array<CommunityGuidelinesTitle?> = arrayOfNulls(size)
        }
    }
}
