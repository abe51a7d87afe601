/*
 * Builds the betting-partner banner for the match page and for the match list, as HTML that loads
 * a partner script. Both factory methods read the banner height from remote config and ask
 * visibilityPolicy whether their placement may be shown, and they return null if either check
 * fails. Otherwise each builds a target URL, per match or per fixture date, and passes it to
 * buildAdHtml. That method embeds the URL, a user id and an optional email in a window.mobileApp
 * object for the script to read.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class BettingPartnerAdProvider(
    val configRepository: RemoteConfig,
    val visibilityPolicy: VisibilityPolicy,
    val userInfoProvider: TextInputController,
    val appIdProvider: StringProvider
) : MatchFactory {
    override fun createMatch(uuid: MatchUuid, competitionUuid: CompetitionUuid, date: DateTime?, commercialInfo: CommercialInfo): BettingBannerData? {
        val height: Float? = configRepository.bettingConfig()?.bannerHeight
        val bannerData: BettingBannerData? =
            if (visibilityPolicy.isVisible(null, BannerPlacement.MatchPage, commercialInfo) != true || height == null) null else {

                val url = MessageBuilder.build(
                    "https://www.scores.example/en/match/betting-partner/",
                    uuid.value
                )
                val htmlPlaceholder = buildAdHtml(url)
                // The same HTML string fills both content slots of BettingBannerData.
                BettingBannerData(height, htmlPlaceholder, htmlPlaceholder, url)
            }

        return bannerData
    }

    override fun createDefaultMatch(
        competitionUuid: CompetitionUuid,
        date: DateTime,
        commercialInfo: CommercialInfo
    ): BettingBannerData? {
        val height: Float? = configRepository.bettingConfig()?.bannerHeight
        val bannerData: BettingBannerData? =
            if (visibilityPolicy.isVisible(null, BannerPlacement.MatchList, commercialInfo) != true || height == null) null else {

                val month = HashUtils3.pad(date.month)
                val day = HashUtils3.pad(date.day)
                val url = "https://www.scores.example/en/fixtures/" + date.year + "-" + month + "-" + day

                val htmlPlaceholder = buildAdHtml(url)
                BettingBannerData(height, htmlPlaceholder, htmlPlaceholder, url)
            }

        return bannerData
    }

    fun buildAdHtml(url: String): kotlin.String {
        val appUser = userInfoProvider.userState().value
        val uuid = if (appUser != null) appUser.uuid else null
        // A signed-in user with a uuid is identified by that uuid; with no user or no uuid, the id
        // from appIdProvider is used instead.
        val userId = uuid?.value ?: appIdProvider.get()

        val email = appUser?.email
        var userEmail: String? = null
        // userEmail stays null when there is no user or no email, so the template writes the bare
        // JavaScript literal null instead of a quoted string.
        if (appUser != null && email != null) {
            // escaped so the address cannot leave the JavaScript string literal
            userEmail = StringConcat.concat("'", email.replace("\\", "\\\\").replace("'", "\\'"), "'");
        }

        return """
            <html>
            <head>
               <meta name="viewport" content="width=device-width, initial-scale=1.0">
               <script>
                  window.mobileApp = {
                    url: '$url',
                    'app-id': '$userId',
                    email: $userEmail
                  }
                </script>
                <script async defer src="https://widgets.partner.example/build.js"></script>
            </head>
            <body style = "display: flex; align-items: center; justify-content: center; margin: 0;">
                <div id="goal_apa_leaderboard_mid" class="bc-apps-placeholder"></div>
            </body>
            </html>
        """.trimIndent()
    }
}
