package landaZo.core.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import landaZo.core.R

/** The social networks a reader can sign in with (the config's init.connect_networks). */
enum class LandaZoConnectType { FACEBOOK, TWITTER, GOOGLE }

/** A sign-in network the login screen offers as a button: its type, icon and title. */
sealed class LandaZoConnect : Parcelable {
    abstract val type: LandaZoConnectType
    @get:DrawableRes abstract val iconRes: Int
    @get:StringRes abstract val titleRes: Int
}

/** A social network signed in through the gateway's social-connect page for [query] (SocialConnectUrlBuilder). */
@Parcelize
data class SocialConnect(
    override val type: LandaZoConnectType,
    @DrawableRes override val iconRes: Int,
    @StringRes override val titleRes: Int,
    val query: String,
) : LandaZoConnect()

/** The network for a name the config gives; a name it does not know gives null. */
object LandaZoConnectFactory {
    fun getConnectNetwork(name: String): LandaZoConnect? =
        when (name.lowercase()) {
            "facebook" -> SocialConnect(LandaZoConnectType.FACEBOOK, R.drawable.landazo_core_ic_facebook, R.string.landazo_core_facebook, "facebook")
            "twitter" -> SocialConnect(LandaZoConnectType.TWITTER, R.drawable.landazo_core_ic_twitter, R.string.landazo_core_twitter, "twitter")
            "google" -> SocialConnect(LandaZoConnectType.GOOGLE, R.drawable.landazo_core_ic_google, R.string.landazo_core_google, "google")
            else -> null
        }
}
