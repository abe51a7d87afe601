/*
 * Apollo adapter that reads and writes a MatchDetails.Referee as a JSON object with the fields
 * name and type.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object NameTypeSerializer : Adapter<MatchDetails.Referee> {
  val FIELD_NAMES: List<String> = listOf("name", "type")

  override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchDetails.Referee {
    var name: String? = null
    var type: RefereeType? = null

    while (true) {
      // selectName gives the index of the next field in FIELD_NAMES, so 0 is name and 1 is type;
      // any other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = ScalarAdapters.stringAdapter.deserialize(reader, customScalarAdapters)
        1 -> {
          val rawValue = reader.nextString()!!
          // Values this client does not know map to UNKNOWN__
          type = RefereeType.values().find { it.`value` == rawValue } ?: RefereeType.UNKNOWN__
        }
        else -> break
      }
    }

    // If either field was never read, the !! throws here, so both name and type must be present in
    // the input.
    return MatchDetails.Referee(
      name = name!!,
      type = type!!
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDetails.Referee) {
    writer.name("name")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    // The type is written as its enum value string.
    writer.value(value.type.`value`)
  }
}
