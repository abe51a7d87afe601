/*
 * Holds the ObjectType for TeamSquadPlayer, built with three empty lists.
 */
package unnamed

object TeamSquadPlayerType {
    val TEAM_SQUAD_PLAYER = ObjectType(
        "TeamSquadPlayer",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
