/*
 * Holds a MatchResult2 together with an optional Match, compared by value as a data class.
 */
package unnamed

data class StandingsForm(
    val matchResult: MatchResult2,
    val match: Match?
)
