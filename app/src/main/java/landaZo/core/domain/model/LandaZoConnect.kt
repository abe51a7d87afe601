package landaZo.core.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import landaZo.core.R

/** The social networks a reader can sign in with (the config's init.connect_networks). */
enum class LandaZoConnectType { FACEBOOK, TWITTER, GOOGLE }

/** A sign-in network the login screen offers as a button: its type, icon and title. */
@Parcelize
data class LandaZoConnect(
    val type: LandaZoConnectType,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) : Parcelable

/** The network for a name the config gives; a name it does not know gives null. */
object LandaZoConnectFactory {
    fun getConnectNetwork(name: String): LandaZoConnect? =
        when (name.lowercase()) {
            "facebook" -> LandaZoConnect(LandaZoConnectType.FACEBOOK, R.drawable.landazo_core_ic_facebook, R.string.landazo_core_facebook)
            "twitter" -> LandaZoConnect(LandaZoConnectType.TWITTER, R.drawable.landazo_core_ic_twitter, R.string.landazo_core_twitter)
            "google" -> LandaZoConnect(LandaZoConnectType.GOOGLE, R.drawable.landazo_core_ic_google, R.string.landazo_core_google)
            else -> null
        }
}
