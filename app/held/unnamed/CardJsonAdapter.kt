/*
 * Converts GetTeamPageQuery.Team to and from JSON through Apollo adapters: a required string id, a
 * required image read by ImageAdapter, and an optional string name.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object CardJsonAdapter : Adapter<GetTeamPageQuery.Team> {
  /**
   * The branches in fromJson match on the index into this list, so its order must stay id, image,
   * name.
   */
  val NAMES: List<String> = listOf("id", "image", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Team {
    var _id: String? = null
    var _image: GetTeamPageQuery.Image? = null
    var _name: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _id = ResponseAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _image = ResponseAdapters.obj(ImageAdapter, false).fromJson(reader, customScalarAdapters)
        2 -> _name = ResponseAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or image makes the !! throw; a missing name stays null.
    return GetTeamPageQuery.Team(id = _id!!, image = _image!!, name = _name)
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPageQuery.Team) {
    writer.name("id")
    ResponseAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("image")
    ResponseAdapters.obj(ImageAdapter, false).toJson(writer, customScalarAdapters, value.image)
    writer.name("name")
    ResponseAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
