/*
 * Builds betting banner data for a match page and for a match list. Each banner holds a height, a
 * light HTML snippet, a dark HTML snippet and an empty string. Each factory method first asks
 * bettingAvailability whether its placement is enabled for the given date and commercial info, and
 * returns null if it is not. The height comes from remote config, with a fixed fallback. The
 * snippets are static HTML that embed a widget element and load an async script.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.BettingConfig
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class AdSnippetProvider(
    val bettingAvailability: BettingAvailability,
    val remoteConfig: RemoteConfig,
) : MatchFactory {

    override fun createMatch(uuid: MatchUuid, competitionUuid: CompetitionUuid, date: DateTime?, commercialInfo: CommercialInfo): BettingBannerData? {
        val config: BettingConfig? = remoteConfig.bettingConfig()
        // If the remote config or its bannerHeight is missing, the match-page banner is 76 units
        // tall.
        val height = config?.bannerHeight ?: 76f
        // The light snippet (isDark false) comes before the dark one, and the last field is always
        // an empty string.
        return if (bettingAvailability.isEnabled(date, BettingPlacement.MatchPage, commercialInfo)) {
            BettingBannerData(
                height,
                buildMatchSnippet(uuid, competitionUuid, false),
                buildMatchSnippet(uuid, competitionUuid, true),
                "",
            )
        } else null
    }

    override fun createDefaultMatch(competitionUuid: CompetitionUuid, date: DateTime, commercialInfo: CommercialInfo): BettingBannerData? {
        val config: BettingConfig? = remoteConfig.bettingConfig()
        // The list placement falls back to 100 units when matchListBannerHeight is missing.
        val height = config?.matchListBannerHeight ?: 100f
        return if (bettingAvailability.isEnabled(date, BettingPlacement.MatchList, commercialInfo)) {
            BettingBannerData(
                height,
                buildListSnippet(competitionUuid, false),
                buildListSnippet(competitionUuid, true),
                "",
            )
        } else null
    }

    companion object {
        @JvmStatic
        fun buildListSnippet(competitionUuid: CompetitionUuid, isDark: Boolean): String {
            // For example, isDark true gives data-cp-theme="dark". trimIndent removes the shared
            // indentation so the markup starts at column zero.
            val theme = if (isDark) "dark" else "light"
            return """
                <html>
                <head>
                   <meta name="viewport" content="width=device-width, initial-scale=1.0">
                </head>
                <body style="padding: 0; margin: 0;">
                    <ins class="eccc554d"
                        data-key="YOUR_LIST_WIDGET_KEY"
                        data-cp-competition="${competitionUuid.value}"
                        data-cp-theme="$theme">
                    </ins>
                    <script async defer src="https://odds-widget.example/9b12c500.js"></script>
                </body>
                </html>
        """.trimIndent()
        }

        @JvmStatic
        fun buildMatchSnippet(uuid: MatchUuid, competitionUuid: CompetitionUuid, isDark: Boolean): String {
            val theme = if (isDark) "dark" else "light"
            return """
                <html>
                <head>
                   <meta name="viewport" content="width=device-width, initial-scale=1.0">
                </head>
                <body style="padding: 0; margin: 0;">
                    <ins class="eccc554d"
                        data-key="YOUR_MATCH_WIDGET_KEY"
                        data-cp-competition="${competitionUuid.value}"
                        data-cp-match="${uuid.value}"
                        data-cp-theme="$theme">
                    </ins>
                    <script async defer src="https://match-widget.example/136cebbc.js"></script>
                </body>
                </html>
        """.trimIndent()
        }
    }
}
