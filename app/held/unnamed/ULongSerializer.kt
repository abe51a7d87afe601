/*
 * Serializes ULong as an inline long by reusing its bits, so values above Long.MAX_VALUE become
 * negative longs; for example, ULong.MAX_VALUE encodes as -1 and decodes back unchanged.
 */
package unnamed

object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor = serialDescriptor("kotlin.ULong", LongSerializer)

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
