/*
 * Carries site configuration values across Android parcels. writeToParcel writes each field in a
 * fixed order and createFromParcel reads them back in that same order, so both methods must change
 * together. Booleans travel as 0/1 ints. sortBy is written and read through
 * OWConversationSortOption's own methods, and connectNetworks is written as a count followed by
 * its elements.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.model.LandaZoConnect

data class Init(
    val brandColor: String,
    val id: String,
    val mainLanguage: String,
    val monetized: Boolean,
    val name: String,
    val policyForceRegister: Boolean,
    val policyAllowGuestsToLike: Boolean,
    val sortBy: OWConversationSortOption,
    val websiteUrl: String,
    val connectNetworks: List<LandaZoConnect>,
    val ssoEnabled: Boolean,
    val giphyLevel: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Init> {
        override fun createFromParcel(parcel: Parcel): Init {
            // The reads mirror writeToParcel step by step, and every string read uses !!, so a
            // null string in the parcel throws a NullPointerException.
            return Init(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                OWConversationSortOption.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                mutableListOf<LandaZoConnect>().apply {
                    // The count comes from the int written just before the loop in writeToParcel.
                    // For example, with two networks, 2 is written and then two parcelables, and
                    // this loop runs twice; a count of 0 yields an empty list.
                    val count = parcel.readInt()
                    repeat(count) {
                        add(
                            parcel.readParcelable(Init::class.java.classLoader)!!
                        )
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Init?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(brandColor)
        out.writeString(id)
        out.writeString(mainLanguage)
        out.writeInt(if (monetized) 1 else 0)
        out.writeString(name)
        out.writeInt(if (policyForceRegister) 1 else 0)
        out.writeInt(if (policyAllowGuestsToLike) 1 else 0)
        // sortBy is written inline with no class header, which is why the reading side calls
        // OWConversationSortOption.CREATOR directly instead of readParcelable.
        sortBy.writeToParcel(out, flags)
        out.writeString(websiteUrl)
        out.writeInt(connectNetworks.size)
        // writeParcelable records each element's class name, which readParcelable needs, along
        // with the class loader, to rebuild it.
        connectNetworks.forEach { connect ->
            out.writeParcelable(connect, flags)
        }
        out.writeInt(if (ssoEnabled) 1 else 0)
        out.writeString(giphyLevel)
    }

    override fun describeContents(): Int {
        return 0
    }
}
