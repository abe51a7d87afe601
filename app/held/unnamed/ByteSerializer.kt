/*
 * Serializes single Byte values by delegating to the encoder's and decoder's byte methods, under
 * the primitive descriptor "kotlin.Byte".
 */
package unnamed

internal object ByteSerializer : MutableStateStore<Byte> {
    override val descriptor = PrimitiveDescriptor(
        "kotlin.Byte",
        ScreenEvent.Loading
    )

    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()
    override fun serialize(encoder: Encoder3, value: Byte) = encoder.encodeByte(value)
}
