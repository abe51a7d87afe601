/*
 * Serializes a kotlinx-datetime TimeZone as a primitive string holding its id, and rebuilds it
 * from that id with TimeZone.of.
 */
package unnamed

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object TimeZoneSerializer : KSerializer<TimeZone> {
    override val descriptor: SerialDescriptor

    init {
        descriptor = PrimitiveSerialDescriptor("TimeZone", PrimitiveKind.STRING)
    }

    override fun deserialize(decoder: Decoder): TimeZone {
        // An id such as "Europe/Paris" round-trips unchanged. An unrecognised string makes
        // TimeZone.of throw IllegalTimeZoneException.
        return TimeZone.of(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: TimeZone) {
        encoder.encodeString(value.id)
    }
}
