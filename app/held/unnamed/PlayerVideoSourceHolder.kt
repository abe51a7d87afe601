package unnamed

object PlayerVideoSourceHolder {
    /**
     * Only the table name is set; all column lists are empty.
     */
    @JvmField
    val playerVideoSource = TableSchema(
        tableName = "FCPlayerVideoSource",
        schemaColumns = emptyList(),
        attributeColumns = emptyList(),
        linkColumns = emptyList(),
    )
}
