/*
 * A role is either the Manager singleton or a Player carrying a position.
 */
package unnamed

sealed class PlayerRole {
    data object Manager : PlayerRole()

    data class Player(val position: PlayerPosition) : PlayerRole()
}
