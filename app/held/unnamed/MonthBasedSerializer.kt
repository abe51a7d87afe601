/*
 * kotlinx.serialization serializer for DateTimeUnit.MonthBased, encoded as a structure with one
 * field, months. Decoding works with both sequential and indexed decoders, rejects unknown indexes
 * and throws when months is absent. Encoding writes just that field.
 */
package unnamed

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException

object MonthBasedSerializer : DataSerializer<DateTimeUnit.MonthBased> {
    val DESCRIPTOR: TypeDescriptor = buildClassSerialDescriptor("MonthBased") {
        element<Int>("months")
    }

    override val descriptor: TypeDescriptor
        get() = DESCRIPTOR

    override fun deserialize(decoder: DataDecoder): DateTimeUnit.MonthBased {
        // Presence is tracked apart from months, because months' default 0 would look the same as
        // a decoded 0.
        var isMonthsExists = false
        var months = 0
        decoder.decodeStructure(DESCRIPTOR) {
            // A sequential decoder gives the fields in order, without element indexes.
            if (decodeSequentially()) {
                months = decodeIntElement(descriptor = DESCRIPTOR, index = 0)
                isMonthsExists = true
            } else while (true) {
                val index = decodeElementIndex(DESCRIPTOR)
                when (index) {
                    -1 -> break
                    0 -> {
                        months = decodeIntElement(descriptor = DESCRIPTOR, index = 0)
                        isMonthsExists = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Checked after the structure closes, so input such as an empty object fails here.
        if (!isMonthsExists) throw MissingFieldException("months")
        return DateTimeUnit.MonthBased(months)
    }

    override fun serialize(encoder: DataEncoder, value: DateTimeUnit.MonthBased) {
        encoder.encodeStructure(DESCRIPTOR) {
            encodeIntElement(0, value.months, DESCRIPTOR)
        }
    }
}
