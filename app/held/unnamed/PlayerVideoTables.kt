package unnamed

object PlayerVideoTables {
    /**
     * Schema entry with no columns and no references in either direction.
     */
    val table = TableSchema(
        name = "EPlayerVideo",
        columns = emptySet(),
        referencedBy = emptySet(),
        references = emptySet()
    )
}
