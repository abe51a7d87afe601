package unnamed

object RedCardsDefinitions {
    /**
     * Schema for the RedCards table; all three column sets are empty.
     */
    val redCards: TableSchema = TableSchema("RedCards",
        EmptyColumns,
        EmptyColumns,
        EmptyColumns);
}
