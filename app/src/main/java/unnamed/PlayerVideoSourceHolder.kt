package unnamed

object PlayerVideoSourceHolder {
    /**
     * Only the table name is set; all column lists are empty.
     */
    @JvmField
    val playerVideoSource = TableSchema(
        "FCPlayerVideoSource",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
