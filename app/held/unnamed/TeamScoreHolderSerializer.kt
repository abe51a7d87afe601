/*
 * Apollo adapter that hands both directions to TeamScoreSerializer, wrapping the read score in a
 * TeamScoreHolder or unwrapping scorePair for writing.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Reads and writes a [MatchFragment.TeamScoreHolder] through [TeamScoreSerializer].
 */
object TeamScoreHolderSerializer : Adapter<MatchFragment.TeamScoreHolder> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFragment.TeamScoreHolder {
        // Rewinds first, so the score is read from the reader's rewound position.
        reader.rewind()
        return MatchFragment.TeamScoreHolder(TeamScoreSerializer.readScore(reader, customScalarAdapters))
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchFragment.TeamScoreHolder,
    ) {
        // Writes only scorePair; the holder adds nothing of its own.
        TeamScoreSerializer.writeScore(
            writer = writer,
            adapters = customScalarAdapters,
            value = value.scorePair,
        )
    }
}
