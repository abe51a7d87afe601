/*
 * Converts a Coach between JSON and its object form, reading fields by name in any order and
 * writing them in the fixed order id, image, name, onLoan.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object OwnedPlayerJsonAdapter : Adapter<GetTeamPageQuery.Coach> {

  val FIELD_NAMES: List<String> = listOf("id", "image", "name", "onLoan")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Coach {
    var id: String? = null
    var image: GetTeamPageQuery.Image1? = null
    var name: String? = null
    var onLoan: GetTeamPageQuery.OnLoan? = null
    while (true) {
      // selectName yields the field's index in FIELD_NAMES; any other result ends the loop, so
      // fields not seen stay null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> image = ResponseAdapters.nullableOf(UrlJsonAdapter, false).fromJson(reader, customScalarAdapters)
        2 -> name = ResponseAdapters.stringBinding.fromJson(reader, customScalarAdapters)
        3 -> onLoan = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(TransferSerializer, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and image are required: if either was never read, the !! throws a NullPointerException,
    // while name and onLoan may stay null.
    return GetTeamPageQuery.Coach(
      id = id!!,
      image = image!!,
      name = name,
      onLoan = onLoan
    )
  }

  /**
   * Each value follows its name, matching the indices fromJson expects.
   */
  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPageQuery.Coach) {
    writer.writeString("id")
    ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.writeString("image")
    ResponseAdapters.nullableOf(UrlJsonAdapter, false).toJson(writer, customScalarAdapters, value.image)
    writer.writeString("name")
    ResponseAdapters.stringBinding.toJson(writer, customScalarAdapters, value.name)
    writer.writeString("onLoan")
    ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(TransferSerializer, false)).toJson(writer, customScalarAdapters, value.onLoan)
  }
}
