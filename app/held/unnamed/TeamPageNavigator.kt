/*
 * Builds a navigation action for a team page and passes it on to be navigated.
 * createTeamPageAction packs the team uuid, the overlay flag, the tab name and an optional header
 * into arguments, and picks the overlay or default color scheme. navigateToTeamPage builds that
 * action and hands it to repository.navigate with true.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

class TeamPageNavigator(
    private val repository: CompositionKey,
    private val colors: RemoteConfig
) : PageNavigator {

    override fun createTeamPageAction(
        teamUuid: TeamUuid,
        team: SportsDataTeam?,
        tab: TeamLinkingTab?,
        isOverlay: Boolean
    ): NavigationAction {
        // The header is built only when team data is present; otherwise null goes into the
        // arguments.
        val teamHeader = if (team != null) {
            TeamHeader(
                uuid = teamUuid,
                name = team.displayName,
                logoUrl = team.imageUrl,
                null,
                colors = colors.generic()
            )
        } else {
            null
        }
        return NavigationAction(
            fragmentId = NewTeamFragmentId.newTeamFragmentId,
            navId = "TeamPage",
            options = NavigationOptions(
                sessionState = SessionState2.defaultState(),
                colorScheme = if (isOverlay) {
                    ColorSchemes.overlayScheme()
                } else {
                    ColorSchemes.defaultScheme()
                }
            ),
            args = NavArguments().apply {
                putBoolean("isOverlayScreen", isOverlay)
                putString("teamUuid", teamUuid.value)
                putParcelable(teamHeader, "teamHeader")
                // A null tab stores a null string under teamLinkingTab.
                putString("teamLinkingTab", tab?.name)
            }
        )
    }

    override fun navigateToTeamPage(teamUuid: TeamUuid, team: SportsDataTeam?, teamName: String?, tab: TeamLinkingTab?, isOverlay: Boolean) {
        val navAction = createTeamPageAction(teamUuid, team, tab, isOverlay)
        repository.navigate(navAction, true)
    }
}
