package unnamed

/** A screen's analytics keys over the app's tracker (AnalyticsKeysFactory builds it from the tracker in scope). */
class AnalyticsKeys(val tracker: EventTracker2) {
    /** The competition page tab's screen (Route2.CompetitionRoute). */
    fun get(type: MatchListGroupType): Route2.CompetitionRoute = when (type) {
        MatchListGroupType.Summary -> Route2.CompetitionRoute.CompetitionSummary
        MatchListGroupType.News -> Route2.CompetitionRoute.CompetitionNews
        MatchListGroupType.Matches -> Route2.CompetitionRoute.CompetitionMatches
        MatchListGroupType.Standings -> Route2.CompetitionRoute.CompetitionStandings
        MatchListGroupType.Teams -> Route2.CompetitionRoute.CompetitionTeams
        MatchListGroupType.TeamStats -> Route2.CompetitionRoute.CompetitionTeamStats
        MatchListGroupType.PlayerStats -> Route2.CompetitionRoute.CompetitionPlayerStats
        MatchListGroupType.TopPlayers -> Route2.CompetitionRoute.CompetitionTopPlayers
    }
}

/** A screen view of [route] with [parameters]. */
fun EventTracker2.log(route: Route2, parameters: Map<String, String>) = trackScreen(route.route, parameters)
