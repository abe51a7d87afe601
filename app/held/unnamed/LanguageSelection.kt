package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so any selection can be written into a Bundle or Parcel.
 */
internal sealed class LanguageSelection : Parcelable {
    @Parcelize data object Device : LanguageSelection()

    @Parcelize data object ServerConfig : LanguageSelection()

    @Parcelize
    data class Custom(val language: LanguageCode) : LanguageSelection()
}
