/*
 * Serializes a UByteArray as a collection of byte elements, taking its size from the wrapped
 * storage. Writing emits one inline byte per index, and reading appends each decoded element to
 * the GrowableByteArrayBuilder that toBuilder creates.
 */
package unnamed

public object ByteArraySerializer : CollectionSerializer(ByteSerializer) {
    override fun collectionSize(
        collection: Any,
    ): Int = (collection as UByteArray).storage.size

    override fun readElement(
        decoder: PrimitiveFieldDecoder,
        index: Int,
        findNext: Any,
        isExhausted: Boolean,
    ) {
        (findNext as GrowableByteArrayBuilder).writeByte(
            decoder.readByteString(descriptor, index).decodeByte(),
        )
    }

    override fun toBuilder(collection: Any): Any {
        return GrowableByteArrayBuilder((collection as UByteArray).storage)
    }

    override fun empty(): Any = UByteArray(ByteArray(0))

    override fun writeContent(
        encoder: Encoder2,
        content: Any,
        size: Int,
    ) {
        val storage = (content as UByteArray).storage
        // Only indices 0 until size are written, and size comes from the caller rather than from
        // storage.
        repeat(size) {
            encoder.encodeInlineElement(descriptor, it).encodeByte(storage[it])
        }
    }
}
