/*
 * Adapts EventRecord.Builder to an Apollo JSON adapter. Reading rewinds the reader, decodes an
 * item through ItemSerializer and wraps it in a Builder. Writing encodes the builder's item with
 * the same serializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object EventRecordSerializer : Adapter<EventRecord.Builder> {
    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EventRecord.Builder {
        reader.rewind()
        return ItemSerializer.decode(reader, customScalarAdapters)
            .let(EventRecord::Builder)
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord.Builder) {
        return value.run {
            ItemSerializer.encode(writer, customScalarAdapters, item)
        }
    }
}
