/*
 * Serializes an Instant as a single string primitive. Writing uses Instant's toString form and
 * reading uses Instant.parse, so values round-trip through ISO-8601 text.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstantSerializer : KSerializer<Instant> {
  public override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

  public override fun deserialize(decoder: Decoder): Instant {
    val string = decoder.decodeString()
    // Malformed text makes parse throw, so a bad value fails decoding rather than giving a
    // default.
    return Instant.parse(string)
  }

  public override fun serialize(encoder: Encoder, `value`: Instant) {
    encoder.encodeString(value.toString())
  }
}
