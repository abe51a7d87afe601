/*
 * An Apollo adapter for MatchFragment.ScoreResult that hands reading and writing of its wrapped
 * score to TeamScoreSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object QueueSerializer : Adapter<MatchFragment.ScoreResult> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFragment.ScoreResult {
    // Rewinds the reader so that TeamScoreSerializer reads the object's fields from its start.
    reader.rewind()
    return MatchFragment.ScoreResult(TeamScoreSerializer.readScore(reader, customScalarAdapters))
  }

  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: MatchFragment.ScoreResult) {
    TeamScoreSerializer.writeScore(writer, customScalarAdapters, value.score)
  }
}
