package unnamed

import org.koin.core.context.GlobalContext

/** Opens a bottom tab's route on the main graph (MatchListViewModel2's openMatchesScreen: the Matches tab). */
object Navigation {
    fun navigate(navigator: DeeplinkNavigator, path: String) {
        if (path == Route.MatchesRoute.MATCHES.path) navigator.open(MATCHES_NAV_GRAPH_ID)
    }
}

/** The main graph's navigator, as MatchListViewModel2 reads it from its ServiceHolder5. */
val ServiceHolder5.navigator: DeeplinkNavigator get() = GlobalContext.get().get()
