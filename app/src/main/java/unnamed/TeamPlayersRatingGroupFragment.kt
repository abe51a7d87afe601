/*
 * GraphQL operation data that pairs a player's name and id with an integer value.
 */
package unnamed

data class TeamPlayersRatingGroupFragment(
    val player: Player,
    val value: Int
) : GraphQlOperation.OperationData {

    data class Player(
        val name: String,
        val id: String
    )
}
