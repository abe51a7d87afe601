/*
 * Routes to the competition page. competitionAction turns a competition id, an optional card, a
 * tab and an overlay flag into a NavigationAction. openCompetition builds that action and hands it
 * to the navigator as a single-top navigation.
 */
package unnamed

internal class CompetitionPageTracker(
    private val navigator: CompositionKey,
    private val pageColors: RemoteConfig
) : CompetitionScreenRouter {
    override fun openCompetition(
        competitionUuid: CompetitionUuid,
        competitionCard: CompetitionCard?,
        linkingComponentUniqueUuid: String?,
        linkingTab: MatchListFilter?,
        isOverlayScreen: Boolean
    ): Unit {
        val action = competitionAction(
            competitionUuid = competitionUuid,
            competitionCard = competitionCard,
            linkingTab = linkingTab,
            isOverlayScreen = isOverlayScreen
        )
        navigator.navigate(
            navigationAction = action,
            launchSingleTop = true
        )
    }

    override fun competitionAction(
        competitionUuid: CompetitionUuid,
        competitionCard: CompetitionCard?,
        linkingTab: MatchListFilter?,
        isOverlayScreen: Boolean
    ): NavigationAction {
        // A header is built only when a card is passed. With no card the header stays null and is
        // still written into the arguments.
        val competitionHeader = if (competitionCard != null) {
            CompetitionHeader(
                uuid = competitionCard.uuid,
                name = competitionCard.name,
                imageUrl = competitionCard.imageUrl,
                competitionPageColors = pageColors.i()
            )
        } else {
            null
        }

        // The overlay flag sets both the analytics preset and the isOverlayScreen argument, so the
        // two always match within one action.
        return NavigationAction(
            NavPaths.Competition.route,
            "CompetitionPage",
            NavigationOptions(
                transformName = NavTransforms.NAVIGATE_HORIZONTALLY_SLIDE_IN_FADE_OUT,
                navAnalyticsData = if (isOverlayScreen) {
                    NavAnalyticsPresets.overlay()
                } else {
                    NavAnalyticsPresets.standard()
                }
            ),
            NavArguments().apply {
                putBoolean("isOverlayScreen", isOverlayScreen)
                putString("competitionUuid", competitionUuid.value)
                putParcelable(competitionHeader, "competitionHeader")
                // A null linkingTab stores null under competitionLinkingTab; otherwise the enum
                // constant's name string is stored.
                putString("competitionLinkingTab", linkingTab?.name)
            }
        )
    }

}
