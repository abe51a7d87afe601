/*
 * Reads and writes a match's total score by delegating to the shared score fragment serializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ResultAdapter : Adapter<PartialMatchFragment.TotalScore> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchFragment.TotalScore {
        // Rewinds before reading so that the fragment reader sees the object's fields from the
        // start.
        reader.rewind()
        val scoreFragment = TeamScoreSerializer.readScore(reader, customScalarAdapters)
        return PartialMatchFragment.TotalScore(scoreFragment)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartialMatchFragment.TotalScore
    ) {
        val keys = TeamScoreSerializer.teamKeys
        TeamScoreSerializer.writeScore(writer, customScalarAdapters, value.scoreFragment)
    }
}
