/*
 * Serializes Unit by forwarding the descriptor, decoding and encoding to one ObjectSerializer
 * built for Unit.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnitSerializer : KSerializer<Unit> {

    private val delegate = ObjectSerializer(Unit)

    override val descriptor: SerialDescriptor get() = delegate.descriptor

    override fun deserialize(decoder: Decoder) = delegate.deserialize(decoder)

    override fun serialize(
        encoder: Encoder,
        value: Unit,
    ) = delegate.serialize(encoder, value)
}
