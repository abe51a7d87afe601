/*
 * Apollo adapter for EventRecord.Payload that writes no JSON of its own. It sends both directions
 * to ItemSerializer, wrapping the decoded item on read and writing value.item on write.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object RecordSerializer3 : Adapter<EventRecord.Payload> {
    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord.Payload {
        // The reader is rewound before ItemSerializer reads it, so decoding starts from the
        // rewound position and not from wherever the reader was left.
        reader.rewind()
        return EventRecord.Payload(ItemSerializer.decode(reader = reader, customScalarAdapters = customScalarAdapters))
    }

    override fun serialize(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EventRecord.Payload,
    ) {
        ItemSerializer.encode(writer = writer, customScalarAdapters = customScalarAdapters, value = value.item)
    }
}
