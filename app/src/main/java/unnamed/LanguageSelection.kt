/*
 * Parcelable choice of app language: follow the device, follow server config, or use a given
 * Locale.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

sealed class LanguageSelection : Parcelable {
    @Parcelize data object DeviceLanguage : LanguageSelection()

    @Parcelize data object ServerConfigLanguage : LanguageSelection()

    @Parcelize
    data class CustomLanguage(val language: Locale) : LanguageSelection()
}
