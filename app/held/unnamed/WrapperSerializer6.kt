/*
 * Apollo adapter for GetCompetitionPageQuery.Tackle, whose only field is a player-rating fragment.
 * Reading and writing both delegate to PlayerScoreAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object WrapperSerializer6 : Adapter {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.Tackle {
    // The reader rewinds so the fragment adapter reads the current object's fields from the start.
    reader.rewind()
    val competitionPlayersRatingGroupFragment = PlayerScoreAdapter.read(reader, customScalarAdapters)
    return GetCompetitionPageQuery.Tackle(
      competitionPlayersRatingGroupFragment = competitionPlayersRatingGroupFragment
    )
  }

  override fun write(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any?
  ) {
    // A value that is not a Tackle throws ClassCastException here.
    val tackle = value as GetCompetitionPageQuery.Tackle
    PlayerScoreAdapter.write(writer, customScalarAdapters, tackle.competitionPlayersRatingGroupFragment)
  }
}
