/*
 * Apollo adapter that reads and writes a MatchFormResult.Match as a JSON object holding a wdl enum
 * string and a nested match object.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object WdlMatchCodec : Adapter<MatchFormResult.Match> {
  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MatchFormResult.Match {
    var wdl: WdlValue? = null
    var match: MatchFormResult.Match1? = null
    while (true) {
      when (reader.selectName(names = fieldNames)) {
        // An unrecognised wdl string maps to UNKNOWN__ instead of failing.
        0 -> wdl = reader.nextString()!!.let { WdlValue.values().find { e -> e.rawValue == it } ?: WdlValue.UNKNOWN__ }
        1 -> match = ScalarAdapters.nullableOf(adapter = ResponseBodySerializer, failOnNull = true).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is missing from the object, the !! throws here; selectName indices follow
    // the order of fieldNames.
    return MatchFormResult.Match(
      wdl = wdl!!,
      match = match!!
    )
  }

  override fun write(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchFormResult.Match
  ) {
    // Writing uses the same field order as fieldNames, wdl first and match second.
    writer.writeString(name = "wdl")
    writer.value(value.wdl.rawValue)
    writer.writeString(name = "match")
    ScalarAdapters.nullableOf(adapter = ResponseBodySerializer, failOnNull = true).write(writer, customScalarAdapters, value.match)
  }

  val fieldNames: List<String> = listOf<String>(
  "wdl",
  "match"
  )
}
