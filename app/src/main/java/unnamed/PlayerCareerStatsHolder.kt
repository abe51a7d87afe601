package unnamed

object PlayerCareerStatsHolder {
    /**
     * A schema named PlayerCareerStats whose three lists are all empty.
     */
    val PLAYER_CAREER_STATS = TableSchema(
        "PlayerCareerStats",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
