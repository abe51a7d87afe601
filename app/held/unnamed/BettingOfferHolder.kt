package unnamed

internal object BettingOfferHolder {
    /**
     * The table is described only by name, with no columns, indices or incoming foreign keys.
     */
    val bettingOffer = TableSchema(
        tableName = "BettingOffer",
        columns = listOf(),
        indices = listOf(),
        incomingForeignKeys = listOf()
    )
}
