package unnamed

object LiveScoresGroupHolder {
    /**
     * Schema named LiveScoresGroup with all three lists left empty.
     */
    val liveScoresGroup: TableSchema = TableSchema(
        "LiveScoresGroup",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
