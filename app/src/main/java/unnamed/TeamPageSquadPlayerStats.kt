/*
 * Holds a squad player's five stats, each kept as a string.
 */
package unnamed

data class TeamPageSquadPlayerStats(
    val appearances: String,
    val assists: String,
    val goals: String,
    val redCards: String,
    val yellowCards: String,
)
