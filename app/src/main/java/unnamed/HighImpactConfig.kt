package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * Schema named HighImpact with all three of its lists empty.
 */
val highImpact = TableSchema(
    "HighImpact",
    listOf(),
    listOf(),
    listOf(),
)
