/*
 * Apollo adapter for a match period, which wraps only a period fragment, so both read and write
 * delegate to the fragment serializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object MetadataSerializer : Adapter<GetMatchPageQuery.Period> {
  override public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Period {
  // Rewinds to the start of the current object so the fragment serializer reads all of its fields.
  reader.rewind()
   val periodFragment = PeriodFragmentSerializer.readFrom(reader, customScalarAdapters)
   return GetMatchPageQuery.Period(
    periodFragment = periodFragment
   )
  }

  override public fun write(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMatchPageQuery.Period
  ) {
    PeriodFragmentSerializer.writeTo(writer, customScalarAdapters, value.periodFragment)
  }
}
