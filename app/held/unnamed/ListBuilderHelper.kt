/*
 * Yields PlayerStats for the player only when statistics is non-empty; an empty list gives null.
 */
package unnamed

object ListBuilderHelper {
    @JvmStatic
    fun createOrNull(
        playerUuid: PlayerUuid,
        statistics: List<*>,
    ): MatchModel2.PlayerStats? {
        return if (statistics.isEmpty()) null
        else MatchModel2.PlayerStats(playerUuid)
    }
}
