package unnamed

internal object MatchModels {
    /**
     * A schema named Match with all three lists empty.
     */
    val Match = TableSchema(
        "Match",
        emptyList(),
        emptyList(),
        emptyList()
    )

}
