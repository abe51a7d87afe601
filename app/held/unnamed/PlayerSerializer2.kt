/*
 * Converts a team-page player between its JSON form and GetTeamPageQuery.Player1 using Apollo
 * adapters. deserialize reads the fields in whatever order they arrive, keeps each one in a local
 * variable, and builds the object when the loop exits. serialize writes each field name and then
 * its value, using the same adapter for that field as deserialize does, so a change to a field's
 * adapter has to be made in both methods.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object PlayerSerializer2 : Adapter<GetTeamPageQuery.Player1> {
  /**
   * The order must match the when branches, because selectName returns an index into this list.
   */
  internal val FIELD_NAMES: List<String> = listOf("id", "name", "image", "position", "shirtNumber", "team")

  public override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamPageQuery.Player1 {
    // Each local starts as null so a field that never arrived can be told apart. The !! on id_,
    // name and image throws a NullPointerException if the JSON lacked them, while position,
    // shirtNumber and team may stay null.
    var id_: String? = null
    var name: String? = null
    var image: GetTeamPageQuery.Image2? = null
    var position: PlayerPosition? = null
    var shirtNumber: Int? = null
    var team: GetTeamPageQuery.Team2? = null
    // Fields may arrive in any order; any index outside 0..5 ends the loop and builds the result.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id_ = ScalarAdapters.StringAdapter.deserialize(reader, customScalarAdapters)
        1 -> name = ScalarAdapters.StringAdapter.deserialize(reader, customScalarAdapters)
        2 -> image =
            ScalarAdapters.obj(UrlSerializer7, false).deserialize(reader, customScalarAdapters)
        3 -> position =
            ScalarAdapters.nullable(EnumTypeAdapter).deserialize(reader, customScalarAdapters)
        4 -> shirtNumber = ScalarAdapters.IntAdapter.deserialize(reader, customScalarAdapters)
        5 -> team =
            ScalarAdapters.nullable(ScalarAdapters.obj(ImageFieldSerializer, false)).deserialize(reader,
            customScalarAdapters)
        else ->           return GetTeamPageQuery.Player1(id_!!, name!!, image!!, position, shirtNumber,
            team)
      }
    }
  }

  public override fun serialize(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeamPageQuery.Player1,
  ) {
    // Writes the fields in FIELD_NAMES order, with nullable adapters only for position and team.
    writer.writeString("id")
    ScalarAdapters.StringAdapter.serialize(writer, customScalarAdapters, value.id)
    writer.writeString("name")
    ScalarAdapters.StringAdapter.serialize(writer, customScalarAdapters, value.name)
    writer.writeString("image")
    // image uses a non-nullable object adapter, which matches the !! applied to it when reading.
    ScalarAdapters.obj(UrlSerializer7, false).serialize(writer, customScalarAdapters, value.image)
    writer.writeString("position")
    ScalarAdapters.nullable(EnumTypeAdapter).serialize(writer, customScalarAdapters,
        value.position)
    writer.writeString("shirtNumber")
    ScalarAdapters.IntAdapter.serialize(writer, customScalarAdapters, value.shirtNumber)
    writer.writeString("team")
    ScalarAdapters.nullable(ScalarAdapters.obj(ImageFieldSerializer, false)).serialize(writer,
        customScalarAdapters, value.team)
  }
}
