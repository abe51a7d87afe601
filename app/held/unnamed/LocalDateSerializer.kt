/*
 * Serializes a kotlinx LocalDate as its ISO string and reads it back through java.time parsing.
 */
package unnamed

import java.time.format.DateTimeParseException

import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalDate

public object LocalDateSerializer : SerializerContract<LocalDate> {
	override val descriptor: SerialDescriptor =
		PrimitiveDescriptor("LocalDate", ScreenEvent.Open)

	override fun serialize(encoder: Encoder3, value: LocalDate) {
		encoder.encodeString(value.toString())
	}

	override fun deserialize(decoder: Decoder): LocalDate {
		val decoded = decoder.decodeString()
		return try {
			LocalDate(java.time.LocalDate.parse(decoded))
		} catch (e: DateTimeParseException) {
			throw DateTimeFormatException(e)
		}
	}
}
