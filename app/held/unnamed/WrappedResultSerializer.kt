/*
 * Converts a WrappedScore to and from JSON through TeamScoreSerializer. Reading wraps the score it
 * reads, and writing passes only the score field back.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object WrappedResultSerializer : Adapter<MatchFragment.WrappedScore> {
    override fun deserialize(reader: JsonReader, adapters: CustomScalarAdapters): MatchFragment.WrappedScore {
        // Rewinds so the score reader starts from the object's first field.
        reader.rewind()
        return MatchFragment.WrappedScore(TeamScoreSerializer.readScore(reader, adapters))
    }

    override fun serialize(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: MatchFragment.WrappedScore) {
        TeamScoreSerializer.teamKeys
        // Only value.score is passed on, so the wrapper itself writes nothing extra.
        TeamScoreSerializer.writeScore(writer, adapters, value.score)
    }
}
