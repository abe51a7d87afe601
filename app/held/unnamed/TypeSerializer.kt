/*
 * Reads and writes the type field of an event record wrapper, mapping the string to an EventKind.
 */
package unnamed

import kotlin.collections.listOf
import com.apollographql.apollo3.api.Adapter

public object TypeSerializer : Adapter<EventRecord.Wrapper> {
  @JvmField
  val typeKeys = listOf("type")

  @JvmStatic
  fun readType(reader: JsonReader): EventRecord.Wrapper {
    var t: EventKind? = null
    while (true) {
      // Reads until the first name other than type. An unmatched string becomes UNKNOWN__, and a
      // missing type field makes t!! throw.
      when (reader.selectName(typeKeys)) {
        0 -> {
          val value = reader.nextString()!!
          t = EventKind.values().firstOrNull { it.key == value } ?: EventKind.UNKNOWN__
        }
        else -> return EventRecord.Wrapper(t!!)
      }
    }
  }

  @JvmStatic
  fun writeType(writer: JsonStreamWriter, value: EventRecord.Wrapper) {
    writer.writeName("type")
    writer.writeString(value.kind.key)
  }
}
