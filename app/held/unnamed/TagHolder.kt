package unnamed

object TagHolder {
    /**
     * Schema of the Tag type, keyed by its name field.
     */
    val tagSchema: TableSchema = TableSchema(
        name = "Tag",
        keyFields = listOf("name"),
        emptyList(),
        emptyList()
    )
}
