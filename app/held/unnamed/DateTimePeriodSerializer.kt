/*
 * Lets kotlinx.serialization store a DateTimePeriod as one string primitive, writing it with
 * toString() and reading it back with DateTimePeriod.parse.
 */
package unnamed

import kotlinx.datetime.DateTimePeriod

/**
 * Custom serializer for DateTimePeriod backed by ISO 8601 Duration String
 */
object DateTimePeriodSerializer : KSerializer<DateTimePeriod> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptorFactory.create("DateTimePeriod", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: DateTimePeriod
    ) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): DateTimePeriod {
        val iso8601Duration = decoder.decodeString()
        // A string that does not parse makes parse throw, so decoding fails instead of producing a
        // default period.
        return DateTimePeriod.parse(iso8601Duration)
    }
}
