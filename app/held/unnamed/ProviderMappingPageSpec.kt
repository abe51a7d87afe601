package unnamed

/**
 * Schema named ProviderMappingPage with all three lists empty.
 */
val providerMappingPage: TableSchema = TableSchema(
    "ProviderMappingPage",
    emptyList(),
    emptyList(),
    emptyList(),
)
