/*
 * Reads and writes a ranking's match by wrapping the shared match fragment read and write in
 * MatchAdapter3.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object WrapperAdapter2 : Adapter<RankingFragment.Match> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingFragment.Match {
        // Rewinds first so that MatchAdapter3 reads the match object's fields from the start.
        reader.rewind()
        val matchFragment = MatchAdapter3.readMatch(reader, customScalarAdapters)
        return RankingFragment.Match(matchFragment)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RankingFragment.Match
    ) {
        val fieldNames = MatchAdapter3.FIELD_NAMES
        MatchAdapter3.writeMatch(
            writer,
            customScalarAdapters,
            value.matchFragment
        )
    }
}
