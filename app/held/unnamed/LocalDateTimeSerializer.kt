/*
 * Serializes kotlinx-datetime LocalDateTime as an ISO-8601 string: serialize writes its toString
 * form, and deserialize parses the decoded string with java.time's ISO local date-time parser and
 * converts the result to the Kotlin type.
 */
package unnamed

import java.time.format.DateTimeParseException
import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toString())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * Input without a time part does not fit the ISO local date-time format; the resulting parse
     * exception is wrapped in DateTimeFormatException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = try {
        java.time.LocalDateTime.parse(decoder.decodeString()).toKotlinLocalDateTime()
    } catch (exception: DateTimeParseException) {
        throw DateTimeFormatException(exception)
    }
}
