package unnamed

/**
 * Schema named HighImpact with all three of its lists empty.
 */
val highImpact = TableSchema(
    "HighImpact",
    listOf(),
    listOf(),
    listOf(),
)
