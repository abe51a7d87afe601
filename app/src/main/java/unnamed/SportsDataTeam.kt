/*
 * A team value with empty defaults that is Android Parcelable, writing and reading its four fields
 * in one fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

data class SportsDataTeam(
    val uuid: TeamUuid = TeamUuid(""),
    val displayName: String = "",
    val codeName: String = "",
    val imageUrl: ImageUrl = ImageUrl("")
) : Parcelable {
    /**
     * An alias for displayName; it is computed, so it is never written to the parcel.
     */
    val name: String get() = displayName


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uuid, flags)
        parcel.writeString(displayName)
        parcel.writeString(codeName)
        parcel.writeParcelable(imageUrl, flags)
    }

    companion object CREATOR : Parcelable.Creator<SportsDataTeam> {
        /**
         * Reads must mirror the order in writeToParcel: uuid, displayName, codeName, imageUrl.
         * Each !! throws NullPointerException if a read returns null.
         */
        override fun createFromParcel(parcel: Parcel) = SportsDataTeam(
            parcel.readParcelable(SportsDataTeam::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(SportsDataTeam::class.java.classLoader)!!
        )
        override fun newArray(size: Int) = arrayOfNulls<SportsDataTeam>(size)
    }
}
