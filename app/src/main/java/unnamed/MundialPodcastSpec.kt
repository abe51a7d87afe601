package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * Schema named MundialPodcast with all three lists empty.
 */
val mundialPodcast: TableSchema = TableSchema(
    "MundialPodcast",
    emptyList(),
    emptyList(),
    emptyList(),
)
