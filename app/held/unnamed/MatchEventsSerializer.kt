/*
 * Apollo adapter that reads and writes EventRecord values by delegating the item body to
 * ItemSerializer.
 */
package unnamed

internal object MatchEventsSerializer : Adapter<EventRecord?> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord.ItemEvent? {
    // Rewinding first lets ItemSerializer decode the object from its start.
    reader.rewind()
    var itemDto: ItemDto = ItemSerializer.decode(reader, customScalarAdapters)
    return EventRecord.ItemEvent(itemDto)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EventRecord?,
  ) {
    // A null value or any other EventRecord subtype fails this cast.
    value as EventRecord.ItemEvent
    ItemSerializer.encode(writer, customScalarAdapters, value.item)
  }
}
