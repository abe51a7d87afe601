/*
 * Apollo adapter for MyFeedPageSchema. It writes only the updatedFrom field through
 * NewsSectionSerializer and, on read, wraps NewsSectionSerializer's result in a new schema.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object StateSerializer2 : Adapter {
    override fun write(
        writer: JsonOutput,
        customScalarAdapters: ScalarAdapters,
        value: Any?,
    ) {
        // Any other value type fails here with a ClassCastException.
        value as GetMyFeedQuery.MyFeedPageSchema

        NewsSectionSerializer.write(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.updatedFrom,
        )
    }
    override fun read(
        reader: JsonInput,
        customScalarAdapters: ScalarAdapters,
    ): GetMyFeedQuery.MyFeedPageSchema {
        // The reader is rewound before NewsSectionSerializer reads, so reading starts from the
        // rewound position rather than where the caller left it.
        reader.rewind()
        val updatedFrom = NewsSectionSerializer.read(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
        )

        return GetMyFeedQuery.MyFeedPageSchema(updatedFrom)
    }
}
