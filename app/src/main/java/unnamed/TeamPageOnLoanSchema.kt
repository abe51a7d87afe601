/*
 * Holds optional fromTeam and toTeam strings, both null by default.
 */
package unnamed

data class TeamPageOnLoanSchema(
    val fromTeam : String? = null,
    val toTeam : String? = null
)
