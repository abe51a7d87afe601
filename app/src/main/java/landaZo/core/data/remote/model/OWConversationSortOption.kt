/*
 * Enum of three conversation sort orders that Gson reads from the strings "best", "newest" and
 * "oldest". It is parceled by constant name, and its companion maps each option to a display
 * string resource and to or from LandaZoSortOption one-to-one.
 */
package landaZo.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.R
import com.google.gson.annotations.SerializedName
import unnamed.LandaZoSortOption

enum class OWConversationSortOption : Parcelable {
    @SerializedName("best")
    BEST,
    @SerializedName("newest")
    NEWEST,
    @SerializedName("oldest")
    OLDEST;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, which createFromParcel turns back into the constant, so both
     * sides must agree on the names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(this.name)

    class Creator : Parcelable.Creator<OWConversationSortOption> {

        // A null string fails the !! with NullPointerException, and an unknown name makes valueOf
        // throw IllegalArgumentException.
        override fun createFromParcel(parcel: Parcel): OWConversationSortOption =
            OWConversationSortOption.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OWConversationSortOption?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OWConversationSortOption> = Creator()

        /**
         * Lists the options in declaration order.
         */
        val ALL_OPTIONS = listOf(BEST, NEWEST, OLDEST)

        fun getResId(of: OWConversationSortOption): Int = when (of) {
            BEST -> R.string.landazo_core_best
            NEWEST -> R.string.landazo_core_newest
            OLDEST -> R.string.landazo_core_oldest
        }

        fun getLandaZoSortOption(from: OWConversationSortOption): LandaZoSortOption = when (from) {
            BEST -> LandaZoSortOption.BEST
            NEWEST -> LandaZoSortOption.NEWEST
            OLDEST -> LandaZoSortOption.OLDEST
        }

        /**
         * Exact inverse of getLandaZoSortOption.
         */
        fun getSortOption(from: LandaZoSortOption): OWConversationSortOption = when (from) {
            LandaZoSortOption.BEST -> BEST
            LandaZoSortOption.NEWEST -> NEWEST
            LandaZoSortOption.OLDEST -> OLDEST
        }
    }
}
