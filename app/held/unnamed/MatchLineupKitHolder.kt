package unnamed

object MatchLineupKitHolder {
    /**
     * Schema named "MatchLineupKit" whose three lists are all empty.
     */
    val matchLineupKit = TableSchema(
        "MatchLineupKit",
        EmptyList,
        EmptyList,
        EmptyList,
    )
}
