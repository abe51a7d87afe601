/*
 * Reads and writes a match page's head-to-head block as an Apollo adapter. fromJson reads fields
 * until selectName returns something other than 0 or 1, and toJson writes the same two fields in
 * the same order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object StatsResponseSerializer : Adapter<GetMatchPageQuery.H2h> {

    /**
     * selectName returns an index into this list, so 0 must stay stats and 1 must stay matches.
     */
    val sectionKeys = listOf("stats", "matches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.H2h {
        var stats: GetMatchPageQuery.H2hStats? = null
        var matches: List<MatchCardData>? = null
        while (true) {
            when (reader.selectName(sectionKeys)) {
                0 -> stats = nullableOf(StatsSerializer, false).fromJson(reader, customScalarAdapters)
                1 -> matches = optionalOf(nullableOf(ContentSerializer2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key never appeared or was read as null, the !! throws a NullPointerException.
        return GetMatchPageQuery.H2h(stats!!, matches!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.H2h) {
        writer.name("stats")
        nullableOf(StatsSerializer, false).toJson(writer, customScalarAdapters, value.stats)
        writer.name("matches")
        optionalOf(nullableOf(ContentSerializer2, true)).toJson(writer, customScalarAdapters, value.matches)
    }
}
