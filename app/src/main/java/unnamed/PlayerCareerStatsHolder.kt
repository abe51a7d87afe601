/*
 * The PlayerCareerStats object type, created with three empty lists.
 */
package unnamed

object PlayerCareerStatsHolder {
    val PLAYER_CAREER_STATS = ObjectType(
        "PlayerCareerStats",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
