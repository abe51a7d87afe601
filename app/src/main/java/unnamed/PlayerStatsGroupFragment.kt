/*
 * Operation data holding an Int value plus a team and a player, each wrapping one fragment.
 */
package unnamed

data class PlayerStatsGroupFragment(
    val team: Team,
    val player: Player,
    val value: Int
) : GraphQlOperation.OperationData {

    data class Team(
        val teamFragment: TeamFragment
    )

    data class Player(
        val sportsDataPlayerFragment: SportsDataPlayerFragment
    )
}
