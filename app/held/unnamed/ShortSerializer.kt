/*
 * Serializer that reads and writes a Short directly through the decoder and encoder, with a
 * descriptor named kotlin.Short.
 */
package unnamed

object ShortSerializer : KSerializer<Short> {
    override val descriptor = PrimitiveDescriptor("kotlin.Short", ScreenEvent.Back)
    override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()
    override fun serialize(encoder: Encoder, value: Short) = encoder.encodeShort(value)
}
