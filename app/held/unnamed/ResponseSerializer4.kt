/*
 * Reads and writes a wrapper whose only content is a period handled by PeriodSerializer, so the
 * wrapper has no JSON fields of its own.
 */
package unnamed

object ResponseSerializer : Adapter<WeekdaysResponse.Wrapper> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WeekdaysResponse.Wrapper {
        // The reader is rewound before PeriodSerializer reads the period.
        reader.rewind()
        val period = PeriodSerializer.read(reader, customScalarAdapters)
        return WeekdaysResponse.Wrapper(period)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WeekdaysResponse.Wrapper) {
        PeriodSerializer.FIELD_NAMES
        PeriodSerializer.write(writer, customScalarAdapters, value.period)
    }
}
