/*
 * Adapts RedCardRating, whose only content is a player-rating fragment. The object is read and
 * written in place by PlayerScoreAdapter, with no wrapping field.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

internal object ChatMessageSerializer : Adapter<GetCompetitionPageQuery.RedCardRating> {

  override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.RedCardRating {
    // Rewinds the reader to the start of the current object so the fragment adapter reads every
    // field from the beginning.
    reader.rewind()
    return GetCompetitionPageQuery.RedCardRating(
        competitionPlayersRatingGroupFragment = PlayerScoreAdapter.read(reader, customScalarAdapters)
    )
  }

  override fun serialize(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompetitionPageQuery.RedCardRating) {
    PlayerScoreAdapter.write(writer, customScalarAdapters, value.competitionPlayersRatingGroupFragment)
  }
}
