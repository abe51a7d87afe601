/*
 * Holds two game counts as strings, with data-class equality.
 */
package unnamed

data class MatchGameResultsStats(val gamesBothTeamsScored: String, val gamesOverTwoAndHalf: String)
