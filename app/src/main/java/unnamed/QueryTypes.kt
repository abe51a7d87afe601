package unnamed

@JvmField
val QUERY = TableSchema("Query",
    emptyList(),
    emptyList(),
    emptyList())
