/*
 * Apollo adapter that treats every EventRecord.ValueWrapper as a PeriodWrapper, using the period
 * fragment serializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object ValueWrapperSerializer : Adapter<EventRecord.ValueWrapper> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord.ValueWrapper {
        // Rewinding makes the period parser read the current object from its start.
        reader.rewind()
        return EventRecord.PeriodWrapper(period = PeriodFragmentSerializer.readPeriodFragment(reader, customScalarAdapters))
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord.ValueWrapper) {
        // Any other wrapper type fails this cast with a ClassCastException.
        val it = value as EventRecord.PeriodWrapper
        PeriodFragmentSerializer.writePeriodFragment(writer, customScalarAdapters, it.period)
    }
}
