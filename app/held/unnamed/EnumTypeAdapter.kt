/*
 * Converts EnumType values to and from their raw JSON strings, mapping unrecognised strings to
 * UNKNOWN__.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
* Adapter of enum type [EnumType] to a string value
*/
object EnumTypeAdapter : Adapter<EnumType> {
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumType {
    // A JSON null here throws rather than decoding.
    val rawValue = reader.nextString()!!
    return EnumType.values().find { it.rawValue == rawValue } ?: EnumType.UNKNOWN__
  }

  override fun encode(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EnumType
  ) {
    writer.value(value.rawValue)
  }
}
