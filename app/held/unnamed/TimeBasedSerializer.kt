/*
 * Serializes DateTimeUnit.TimeBased as a structure with one required Long field, nanoseconds, at
 * index 0. serialize writes it between beginStructure and endStructure. deserialize reads it
 * either sequentially or by index, then rebuilds the unit from the nanosecond count.
 */
package unnamed

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TimeBasedSerializer : KSerializer<DateTimeUnit.TimeBased> {
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "TimeBased"
    ) {
        // Index 0 in both reading and writing refers to this element. Marking it non-optional
        // tells formats the field is always present.
        this.element<Long>(elementName = "nanoseconds", isOptional = false)
    }


    public override fun deserialize(decoder: Decoder): DateTimeUnit.TimeBased {
        // Stays null until the field is decoded, so input without it reaches the
        // MissingFieldException below.
        var nanoseconds: Long? = null
        val composite = decoder.beginStructure(descriptor)
        // A sequential decoder gives the fields in order, without element indexes. Otherwise
        // fields are read in any order until DECODE_DONE. An unknown index throws
        // UnknownFieldException.
        if (composite.decodeSequentially()) {
            nanoseconds = composite.decodeLongElement(descriptor = descriptor, index = 0)
        } else loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // If index 0 arrives twice, the later value overwrites the earlier one.
                0 -> {
                    nanoseconds = composite.decodeLongElement(
                        descriptor = descriptor,
                        index = 0
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the missing-field check, so the structure is closed even when
        // the field is absent.
        composite.endStructure(descriptor)
        // Example: nanoseconds 1000000000 rebuilds a one-second unit, the same count
        // DateTimeUnit.SECOND holds.
        return DateTimeUnit.TimeBased(
            nanoseconds = nanoseconds ?: throw MissingFieldException("nanoseconds")
        )
    }

    public override fun serialize(encoder: Encoder, value: DateTimeUnit.TimeBased) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.nanoseconds)
        composite.endStructure(descriptor)
    }


}
