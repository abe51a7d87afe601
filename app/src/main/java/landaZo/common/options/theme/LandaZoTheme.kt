/*
 * Holds four optional vote colors and makes them parcelable. writeToParcel sends each color
 * through writeColor as a presence flag plus the UIColor's own parcel data. The private
 * constructor reads them back with readColor in the order up-selected, up-unselected,
 * down-selected, down-unselected.
 */
package landaZo.common.options.theme

import android.os.Parcel
import android.os.Parcelable

data class LandaZoTheme(
    val voteUpSelectedColor: UIColor? = null,
    val voteUpUnselectedColor: UIColor? = null,
    val voteDownSelectedColor: UIColor? = null,
    val voteDownUnselectedColor: UIColor? = null
) : Parcelable {
    /**
     * The arguments are positional, so the four reads must stay in the same order as the four
     * writes below.
     */
    private constructor(parcel: Parcel) : this(parcel.readColor(), parcel.readColor(), parcel.readColor(),
        parcel.readColor())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeColor(voteUpSelectedColor, flags)
        parcel.writeColor(voteUpUnselectedColor, flags)
        parcel.writeColor(voteDownSelectedColor, flags)
        parcel.writeColor(voteDownUnselectedColor, flags)
    }

    override fun describeContents() = 0

    /**
     * The flag lets a null color take up a single int, with no UIColor data after it.
     */
    private fun Parcel.writeColor(uiColor: UIColor?, flags: Int) {
        if (uiColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            uiColor.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LandaZoTheme> {
        /**
         * Reads the flag first; a 0 means null, and nothing more is consumed for that color.
         */
        private fun Parcel.readColor() = if (readInt() == 0) null else UIColor.CREATOR.createFromParcel(this)

        override fun createFromParcel(parcel: Parcel): LandaZoTheme {
            return LandaZoTheme(parcel)
        }

        override fun newArray(size: Int): Array<LandaZoTheme?> {
            return arrayOfNulls(size)
        }
    }
}
