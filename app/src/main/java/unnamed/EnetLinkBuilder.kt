package unnamed

import com.nornera.mobile.kmm.core.config.model.enet.EnetTemplates

/** Builds a competition's Enet widget link from the remote config's Enet templates. */
class EnetLinkBuilder(val config: RemoteConfig) {
    data class Link(val url: String, val lightTheme: String, val darkTheme: String)

    fun isInvalid(baseUrl: String, enetId: String?): Boolean = baseUrl.isBlank() || enetId.isNullOrBlank()

    fun buildUrl(baseUrl: String, enetId: String?): String = baseUrl + enetId.orEmpty()
}

fun RemoteConfig.enetTemplates(): EnetTemplates = enetTemplates
