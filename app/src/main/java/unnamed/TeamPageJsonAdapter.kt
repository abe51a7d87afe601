/*
 * Converts the team video archive query's data between JSON and GetVideosArchiveForTeamQuery.Data,
 * handing the one teamPage field to VideosArchiveSerializer's object adapter for both reading and
 * writing.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object TeamPageJsonAdapter : Adapter<GetVideosArchiveForTeamQuery.Data> {
  /**
   * Position in this list is the index selectName returns, so teamPage is 0.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
    "teamPage",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideosArchiveForTeamQuery.Data {
    var _teamPage: GetVideosArchiveForTeamQuery.TeamPage? = null

    while (true) {
      // Any index other than 0 ends the loop, so only teamPage is read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _teamPage = VideosArchiveSerializer.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the response held no teamPage, _teamPage is still null and the !! throws
    // NullPointerException.
    return GetVideosArchiveForTeamQuery.Data(
      teamPage = _teamPage!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetVideosArchiveForTeamQuery.Data,
  ) {
    writer.name("teamPage")
    VideosArchiveSerializer.obj(false).toJson(writer, customScalarAdapters, value.teamPage)
  }
}
