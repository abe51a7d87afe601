/*
 * An Apollo adapter that reads and writes EventRecord.Batch by handing its wrapped period to
 * PeriodSerializer in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object BatchSerializer : Adapter<EventRecord.Batch> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord.Batch {
    // Rewinds the reader so that PeriodSerializer reads the object's fields from its start.
    reader.rewind()
    return EventRecord.Batch(PeriodSerializer.readPeriod(reader, customScalarAdapters))
  }

  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord.Batch) {
    PeriodSerializer.writePeriod(writer, customScalarAdapters, value.period)
  }
}
