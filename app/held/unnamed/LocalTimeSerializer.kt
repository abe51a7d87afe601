/*
 * Serializes kotlinx-datetime LocalTime as one string, using toString when writing and java.time
 * parsing when reading.
 */
package unnamed

import java.time.format.DateTimeParseException
import java.time.LocalTime as JavaLocalTime
import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalTimeSerializer : KSerializer<LocalTime> {
    /**
     * A primitive string descriptor makes formats write the time as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "LocalTime",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): LocalTime {
        val input = decoder.decodeString()

        return try {
            // Parses ISO local time, so "14:30" and "14:30:15.5" succeed while "25:00" throws.
            LocalTime(JavaLocalTime.parse(input))
        } catch (e: DateTimeParseException) {
            // Rethrown as the kotlinx-datetime exception type, with the parse error kept as the
            // cause.
            throw DateTimeFormatException(e)
        }
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        encoder.encodeString(value.toString())
    }
}
