/*
 * Reads and writes FeedContent.MatchWidgetRow only through MatchSerializer, so the JSON holds only
 * what the widgetMatchRowFragment writes.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
object ContentSerializer2 : Adapter<FeedContent.MatchWidgetRow> {
    override fun serialize(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: FeedContent.MatchWidgetRow
    ) {
    MatchSerializer.encodeMatch(writer, adapters, value.widgetMatchRowFragment)
    }

    override fun deserialize(reader: JsonReader, adapters: CustomScalarAdapters): FeedContent.MatchWidgetRow {
    // Rewinds first so decodeMatch starts at the beginning of the current object, the same object
    // that encodeMatch filled on the write side.
    reader.rewind()
    val widgetMatchRowFragment = MatchSerializer.decodeMatch(reader, adapters)

    return FeedContent.MatchWidgetRow(widgetMatchRowFragment =  widgetMatchRowFragment)
    }
}
