/*
 * Reads and writes the BigMatch response type by delegating to BigMatchFragmentAdapter, wrapping
 * or unwrapping its bigMatchFragment field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ResponseAdapter2 : Adapter<GetTrendingQuery.BigMatch> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTrendingQuery.BigMatch {
        // Rewinds the reader so the fragment adapter parses from the start of the current object.
        reader.rewind()
        return GetTrendingQuery.BigMatch(
            BigMatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTrendingQuery.BigMatch
    ) {
        BigMatchFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.bigMatchFragment
        )
    }

}
