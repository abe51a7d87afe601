/*
 * Converts GetTrendingQuery.HomePage to and from JSON. fromJson reads "elements" and "bigMatch" by
 * their index in FIELD_NAMES, then passes the rest of the object to MatchesCountSerializer for the
 * fragment. toJson writes the same two fields in that order, then lets MatchesCountSerializer
 * write the fragment.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object FieldSerializer: Adapter<GetTrendingQuery.HomePage> {
    
    /**
     * The list order sets the indices that selectName returns and the when branches match: 0 for
     * elements, 1 for bigMatch.
     */
    @JvmField
    val FIELD_NAMES = listOf("elements", "bigMatch")
    
    override fun fromJson(reader: JsonInputReader, customScalarAdapters: CustomScalarAdapters): GetTrendingQuery.HomePage {
        var elements: List<GetTrendingQuery.Element?>? = null
        // Both stay null until their field is read, so a missing bigMatch is passed on as null.
        var bigMatch: GetTrendingQuery.BigMatch? = null
        // Known fields may arrive in any order. The first other name rewinds the reader, and
        // MatchesCountSerializer reads the object again from there.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> elements = ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(SportsModuleSerializer, true)).fromJson(reader, customScalarAdapters)
                1 -> bigMatch = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResponseAdapter2, true)).fromJson(reader, customScalarAdapters)
                else ->  {
                    reader.rewind()
                    val matchesCountFragment = MatchesCountSerializer.fromJson(reader, customScalarAdapters)
                    // If no "elements" field came before the first other name, elements is still
                    // null and the !! throws NullPointerException.
                    return GetTrendingQuery.HomePage(
                    elements = elements!!,
                    bigMatch = bigMatch,
                    matchesCountFragment = matchesCountFragment
                    )
                }
            }
        }
    }
    
    /**
     * The fragment's fields are written after the two named fields, with no key of their own.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrendingQuery.HomePage) {
        writer.writeString("elements")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(SportsModuleSerializer, true)).toJson(writer, customScalarAdapters, value.elements)
        writer.writeString("bigMatch")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResponseAdapter2, true)).toJson(writer, customScalarAdapters, value.bigMatch)
        MatchesCountSerializer.write(writer, customScalarAdapters, value.matchesCountFragment)
    }
}
