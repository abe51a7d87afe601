package landaZo.common.options.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a color with distinct values for light and dark modes.
 *
 * @property lightColor The color for light theme mode.
 * @property darkColor The color for dark theme mode.
 */
data class UIColor(
    var lightColor: Int? = null,
    var darkColor: Int? = null
) : Parcelable {

    /**
     * Retrieves the appropriate color based on the current theme mode.
     *
     * @param isDarkMode A boolean indicating whether the app is in dark mode.
     * @return The corresponding color for the current theme mode.
     */
    fun getColor(isDarkMode: Boolean): Int? {
        // This can return null when no color is set for the requested mode.
        return if (isDarkMode) darkColor else lightColor
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the color values to the provided [Parcel].
     * This allows the object to be transferred between components (e.g., from one activity to another).
     *
     * @param out The [Parcel] where the object's data should be written.
     * @param flags Additional flags about how the object should be written (typically 0).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable color is written as a 0/1 presence flag, followed by the value only when
        // it is present.
        if (lightColor == null) {
            out.writeInt(0) // null
        } else {
            out.writeInt(1) // not null
            out.writeInt(lightColor!!)
        }

        if (darkColor == null) {
            out.writeInt(0) // null
        } else {
            out.writeInt(1) // not null
            out.writeInt(darkColor!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIColor> = object : Parcelable.Creator<UIColor> {

            /**
             * Creates a new [UIColor] object from the [Parcel].
             * This is used by the Android system to recreate the object after it has been
             * passed between components (e.g., from an activity to a service).
             */
            override fun createFromParcel(parcel: Parcel): UIColor {
                // Named arguments are evaluated in the order written, so lightColor's flag and
                // value are read before darkColor's, matching writeToParcel.
                return UIColor(
                    lightColor = if (parcel.readInt() == 0) null else parcel.readInt(), // Decode lightColor
                    darkColor = if (parcel.readInt() == 0) null else parcel.readInt() // Decode darkColor
                )
            }

            override fun newArray(size: Int): Array<UIColor?> = arrayOfNulls(size)
        }
    }
}
