/*
 * Apollo adapter that wraps a decoded Item in an EventRecord and, on write, encodes the Item's
 * playerData through ItemSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object EventSerializer : Adapter<EventRecord> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord {
        reader.rewind()
        return Item(ItemSerializer.decode(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord) {
        // Only Item values can be written; any other EventRecord throws ClassCastException here.
        value as Item
        ItemSerializer.encode(writer, customScalarAdapters, value.playerData)
    }
}
