/*
 * Navigates to a team's screen keyed by its uuid, passing the team as arguments and forwarding the
 * bottom-navigation flag.
 */
package unnamed

object ScreenNavigator {
    @JvmStatic
    fun showItem(
        router: ScreenRouter,
        team: SportsDataTeam,
        showBottomNavigation: Boolean,
    ) {
        router.navigate(
            navigationResolverKey = team.uuid,
            resolverArguments = team,
            showBottomNavigation = showBottomNavigation,
        )
    }
}
