/*
 * Gives a player's current status and whether it is active.
 */
package unnamed

interface PlayerStatusSource {
    fun getStatus(): PlayerStatus
    fun isActive(): Boolean
}
