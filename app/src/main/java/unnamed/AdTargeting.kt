package unnamed

/** What a page's ads are targeted by. */
sealed class AdTargeting {
    /** A match page: the match, its "home - away" name, its competition and teams. */
    data class MatchPage(
        val matchUuid: String,
        val name: String,
        val competitionUuid: String,
        val homeTeamUuid: String,
        val awayTeamUuid: String,
    ) : AdTargeting()
}
