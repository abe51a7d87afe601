package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The subscriber badge of the conversation config ("subscriber_badge"): the icon set type
 * (fa-light, fa-solid, ... or a custom one) and the icon name, which SubscriberBadgeIconResolver
 * turns into the icon's address.
 */
data class OWSubscriberBadgeConfiguration(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OWSubscriberBadgeConfiguration> {
            override fun createFromParcel(parcel: Parcel) =
                OWSubscriberBadgeConfiguration(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<OWSubscriberBadgeConfiguration?> = arrayOfNulls(size)
        }
    }
}
