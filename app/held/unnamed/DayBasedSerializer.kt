/*
 * Serializes kotlinx-datetime day-based units as a structure with one field, days, and rebuilds
 * them when decoding. Decoding works with both sequential and indexed decoders. It fails when days
 * is missing or an unknown element index appears.
 */
package unnamed

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object DayBasedSerializer : KSerializer<DateTimeUnit.DayBased> {
    /**
     * Element 0 is days. The index 0 used in serialize and deserialize must match this order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DayBased") {
        element<Int>("days")
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.DayBased) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.days)
        }
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.DayBased {
        // dVarsCounter records whether days was read. It is needed because 0 is also the starting
        // value of days and cannot mark that the field is missing.
        var dVarsCounter = 0
        var days = 0
        decoder.decodeStructure(descriptor) {
            // A sequential decoder gives the elements in order, without element indexes.
            if (decodeSequentially()) {
                days = decodeIntElement(descriptor, 0)
                dVarsCounter = 1
            } else while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        days = decodeIntElement(descriptor, 0)
                        dVarsCounter = 1
                    }

                    // DECODE_DONE ends the loop. Any index other than 0 throws, so extra fields
                    // are rejected, not skipped.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // After decoding, a count of 0 here means no days element was present in either decoding
        // path.
        if (dVarsCounter == 0) throw MissingFieldException("days")
        return DateTimeUnit.DayBased(days)
    }
}
