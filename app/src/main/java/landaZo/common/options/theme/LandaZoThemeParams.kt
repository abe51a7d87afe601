package landaZo.common.options.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * A data class representing the theme parameters for Spot Im with specific customization options.
 *
 * @property isSupportSystemDarkMode Indicates whether the system's dark mode is supported.
 * A value of true means the app supports dark mode as per the system settings.
 *
 * @property themeMode Defines the current theme mode of Spot Im.
 * This variable is of type [LandaZoThemeMode], typically representing light or dark mode.
 *
 * @property darkColor Represents the color used when the app is in dark mode.
 * It defaults to a predefined color defined by `DEFAULT_DARK_COLOR`.
 *
 */

data class LandaZoThemeParams(
    val isSupportSystemDarkMode: Boolean = true,
    val themeMode: LandaZoThemeMode = LandaZoThemeMode.LIGHT,
    val darkColor: Int = Color.parseColor(DEFAULT_DARK_COLOR),
) : Parcelable {
    /**
     * A brighter variant of [darkColor].
     *
     * Its HSV value component is scaled up by `BRIGHT_COEFFICIENT`, capped at 1.
     */
    val brighterColor: Int
    /**
     * A darker variant of [darkColor].
     *
     * Its HSV value component is scaled down by `DARKEN_COEFFICIENT`.
     */
    val darkenColor: Int

    /**
     * Both variants start from a copy of the same HSV array, so only the value at index 2 changes
     * and hue and saturation stay. With the default #070707 the value is about 0.027, which gives
     * about 0.049 brighter and 0.011 darker.
     */
    init {
        val hsv = FloatArray(3)
        Color.colorToHSV(darkColor, hsv)
        val brighterHsv = hsv.copyOf()
        brighterHsv[2] = (brighterHsv[2] * BRIGHT_COEFFICIENT).coerceAtMost(1.0f)
        val darkenHsv = hsv.copyOf()
        darkenHsv[2] = (darkenHsv[2] * DARKEN_COEFFICIENT).coerceAtMost(1.0f)
        brighterColor = Color.HSVToColor(brighterHsv)
        darkenColor = Color.HSVToColor(darkenHsv)
    }

    /**
     * Checks if dark mode is enabled based on the current context and settings.
     *
     * This function determines whether the dark mode should be applied in the app.
     * It evaluates from the support for system dark mode and the selected theme mode.
     *
     */
    fun isDarkModeEnabled(context: Context): Boolean {
        // When system dark mode is supported, themeMode is ignored and only the device night
        // setting counts.
        return if (isSupportSystemDarkMode) {
            isSystemNightModeEnabled(context)
        } else {
            themeMode == LandaZoThemeMode.DARK
        }
    }

    /** The form SdkTheme's callers use (FullScreenImageActivity). */
    fun isDarkMode(context: Context): Boolean = isDarkModeEnabled(context)

    /** The screen background in dark mode: [darkColor]. */
    fun getBackgroundColor(): Int = darkColor

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the theme parameters to a [Parcel] for serialization.
     *
     * @param out The parcel to be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order (flag int, enum name, color) must match the read order in CREATOR. The
        // derived colors are not written, because init rebuilds them from darkColor.
        out.writeInt(if (isSupportSystemDarkMode) 1 else 0)
        out.writeString(themeMode.name)
        out.writeInt(darkColor)
    }

    companion object {
        private const val DEFAULT_DARK_COLOR = "#070707"
        private const val BRIGHT_COEFFICIENT = 1.8f
        private const val DARKEN_COEFFICIENT = 0.4f

        /**
         * Provides the default theme parameters for Spot Im.
         *
         * This function returns a new instance of [LandaZoThemeParams] with
         * the default configuration settings.
         *
         */
        fun default(): LandaZoThemeParams {
            return LandaZoThemeParams()
        }

        /**
         * Checks if the system's night mode is enabled.
         *
         * This method evaluates the current configuration of the device to determine
         * whether the user has enabled night mode in the system settings.
         *
         * @param context The context used to access the configuration resources.
         * @return `true` if night mode is enabled in the system settings, `false` otherwise.
         * The result is based on the `Configuration.UI_MODE_NIGHT_MASK` and
         * `Configuration.UI_MODE_NIGHT_YES` values.
         */
        fun isSystemNightModeEnabled(context: Context): Boolean {
            // The mask drops the other uiMode bits so only the night setting is compared.
            return (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LandaZoThemeParams> =
            object : Parcelable.Creator<LandaZoThemeParams> {

                override fun createFromParcel(parcel: Parcel): LandaZoThemeParams {
                    return LandaZoThemeParams(
                        isSupportSystemDarkMode = parcel.readInt() != 0,
                        themeMode = LandaZoThemeMode.valueOf(parcel.readString()!!),
                        darkColor = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<LandaZoThemeParams?> = arrayOfNulls(size)
            }
    }
}
