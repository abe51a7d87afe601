/*
 * Converts ImageCredit to and from a JSON object where credit may be null and url is required.
 * Fields are matched by their position in fieldNames.
 */
package unnamed

object CreditSerializer2 : Adapter<ImageCredit> {

  val fieldNames = listOf("credit", "url")

  override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): ImageCredit {
    var credit: String? = null
    var url: String? = null

    while (true) {
      // selectName gives the index of the matched name in fieldNames. Any other result ends the
      // loop.
      when (reader.selectName(fieldNames)) {
        0 -> credit = NullableStringAdapter.fromJson(reader, context)
        1 -> url = StringAdapter.fromJson(reader, context)
        else -> break
      }
    }

    // url!! throws if the object had no url field. Credit may stay null.
    return ImageCredit(
      credit = credit,
      url = url!!,
    )
  }

  override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: ImageCredit) {
    writer.name("credit")
    NullableStringAdapter.toJson(writer, context, value.credit)
    writer.name("url")
    StringAdapter.toJson(writer, context, value.url)
  }

}
