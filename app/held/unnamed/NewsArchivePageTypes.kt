package unnamed

object NewsArchivePageTypes {
    /**
     * The schema has a name only, with no fields, foreign keys or indexes.
     */
    val newsArchivePage: TableSchema = TableSchema(
        name = "NewsArchivePage",
        fields = listOf(),
        foreignKeys = listOf(),
        indexes = listOf()
    )
}
