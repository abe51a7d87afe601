package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * Schema named ProviderMappingPage with all three lists empty.
 */
val providerMappingPage: TableSchema = TableSchema(
    "ProviderMappingPage",
    emptyList(),
    emptyList(),
    emptyList(),
)
