/*
 * Sends one "ls_next_last_live" analytics event for a match. The event carries the match and team
 * UUIDs, a fixed Match widget redirect value and the MyFeed screen name, which is held once in the
 * companion object.
 */
package unnamed

class LiveMatchTracker(
    private val analytics: AnalyticsTracker,
    private val router: MatchLoader
) : ClosableViewModel() {
    fun trackNextLastLive(match: MatchInfo2) {
        val widgetRedirect = AnalyticsTracker.Type.Match.value
        // Team UUIDs may be null, and toString() on null gives the string "null", so the keys are
        // always present in the metadata.
        val home = match.homeTeamUuid?.value
        val away = match.awayTeamUuid?.value
        val matchUuid = match.matchUuid.value
        var metadata = mapOf(
            "widget_redirect" to widgetRedirect,
            "screen_name" to screenName.value,
            "home_team_uuid" to home.toString(),
            "away_team_uuid" to away.toString(),
            "match_uuid" to matchUuid
        )
        analytics.tracker.track("ls_next_last_live", metadata)
    }

    private companion object {
        private val screenName = AnalyticsTracker.ViewType.MyFeed
    }
}
