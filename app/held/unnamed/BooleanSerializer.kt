/*
 * Reads and writes Boolean values through the decoder's and encoder's boolean calls, described as
 * kotlin.Boolean.
 */
package unnamed

object BooleanSerializer : MutableStateStore {
    override fun deserialize(decoder: ValueDecoder): Any = decoder.decodeBoolean()
    /**
     * The cast throws ClassCastException for any non-Boolean value.
     */
    override fun serialize(encoder: ValueEncoder, value: Any) = encoder.encodeBoolean(value as Boolean)
    override fun getDescriptor(): TypeDescriptor = descriptor
    @JvmField
    val descriptor = PrimitiveDescriptor("kotlin.Boolean", ScreenEvent.Idle)
}
