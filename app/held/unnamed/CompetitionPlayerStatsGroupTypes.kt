package unnamed

public object CompetitionPlayerStatsGroupTypes {
    /**
     * Schema with only a type name and no declared fields.
     */
    public val COMPETITION_PLAYER_STATS_GROUP: TableSchema = TableSchema(
        names = "CompetitionPlayerStatsGroup",
        fields = emptyList(),
        extraFields = emptyList(),
        extraTypes = emptyList()
    )
}
