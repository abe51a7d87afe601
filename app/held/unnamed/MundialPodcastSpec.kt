package unnamed

/**
 * Schema named MundialPodcast with all three lists empty.
 */
val mundialPodcast: TableSchema = TableSchema(
    "MundialPodcast",
    emptyList(),
    emptyList(),
    emptyList(),
)
