package unnamed

/**
 * The bottom-tab sections. Their names are the labels the navigator receives for the tab roots
 * (see MainActivity), and [path] is the value kept under the "primary_tab" preference.
 */
enum class TopLevelDestination(val path: String) {
    Trending("trending"),
    MyFeed("my_feed"),
    Matches("matches"),
    Latest("latest"),
    Competitions("competitions"),
    Optional("optional"),
    Betting("betting");

    companion object {
        /** A missing or unknown path gives null. */
        fun fromPath(path: String?): TopLevelDestination? = entries.firstOrNull { it.path == path }
    }
}

/**
 * The graph destination shown for a tab, the one the main graph starts at when that tab is
 * selected.
 */
fun navDestinationFor(tab: TopLevelDestination): NavDestinationId = when (tab) {
    TopLevelDestination.Trending -> TrendingGraph
    TopLevelDestination.MyFeed -> MyFeedGraph
    TopLevelDestination.Matches -> MatchesGraph
    TopLevelDestination.Latest -> LatestGraph
    TopLevelDestination.Competitions -> CompetitionsGraph
    TopLevelDestination.Optional -> OptionalGraph
    TopLevelDestination.Betting -> BettingGraph
}
