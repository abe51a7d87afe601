/*
 * Adapts a nested extra-time score: reading rewinds the reader and hands it to the team score
 * reader, and writing passes the wrapped score fragment straight to the team score writer.
 */
package unnamed

/**
 * Reads and writes an extra-time score through the shared score adapter.
 */
object MatchDataSerializer : x9<PartialMatchFragment.ExtraTimeScore> {
    override fun a(reader: hv8, customScalarAdapters: od4): PartialMatchFragment.ExtraTimeScore {
        reader.rewind()
        return PartialMatchFragment.ExtraTimeScore(
            scoreFragment = TeamScoreSerializer.readScore(reader, customScalarAdapters),
        )
    }

    override fun b(
        writer: JsonStreamWriter,
        customScalarAdapters: od4,
        value: PartialMatchFragment.ExtraTimeScore,
    ) {
        TeamScoreSerializer.teamKeys
        TeamScoreSerializer.writeScore(writer, customScalarAdapters, value.scoreFragment)
    }
}
