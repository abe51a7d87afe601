/*
 * Adapter for the half-time score. Reading rewinds the JSON reader, lets TeamScoreSerializer read
 * the score and wraps the result. Writing passes the wrapped score fragment straight through.
 */
package unnamed

object FormResultSerializer : Adapter<PartialMatchFragment.HalfTimeScore> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchFragment.HalfTimeScore {
        reader.rewind()
        val scoreFragment = TeamScoreSerializer.readScore(reader, customScalarAdapters)
        return PartialMatchFragment.HalfTimeScore(scoreFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchFragment.HalfTimeScore) {
        TeamScoreSerializer.writeScore(writer, customScalarAdapters, value.scoreFragment)
    }
}
