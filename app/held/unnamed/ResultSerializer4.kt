/*
 * Apollo adapter for match-list page info, which wraps only a commercial config fragment, so
 * reading and writing delegate to that fragment's serializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object ResultSerializer4 : Adapter<GetMatchListQuery.PageInfo> {
  override public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchListQuery.PageInfo {
    // Rewinds to the start of the current object so the fragment serializer sees every field.
    reader.rewind()
    val commercialFragment = CommercialConfigSerializer.readFrom(reader, customScalarAdapters)
    return GetMatchListQuery.PageInfo(commercialFragment = commercialFragment)
  }

  override public fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchListQuery.PageInfo) {
    CommercialConfigSerializer.writeTo(writer, customScalarAdapters, value.commercialFragment)
  }
}
