package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/** What a deep link resolves to (see DeepLinkResolver). */
sealed interface DeepLinkTarget {
    data class ContentDeepLink(val articleId: ContentUuid, val type: ContentType) : DeepLinkTarget

    data class MatchDeepLink(val matchId: MatchUuid, val tab: String?) : DeepLinkTarget

    data class WebDeepLink(val url: String) : DeepLinkTarget

    data class TitledDeepLink(val url: String, val title: String?) : DeepLinkTarget
}

/** The hosts a deep link may name; any other host is no deep link of the app. */
enum class DeepLinkHost(val host: String) {
    Content("content"),
    Match("match"),
    Web("web");

    companion object {
        fun fromHost(host: String?): DeepLinkHost? = entries.find { it.host == host }
    }
}
