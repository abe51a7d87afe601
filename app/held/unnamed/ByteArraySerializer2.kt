/*
 * Reads byte arrays one indexed byte element at a time into a growable buffer, and writes them
 * back as indexed byte elements.
 */
package unnamed

object ByteArraySerializer2 : PrimitiveArraySerializer(ByteSerializer.instance) {

    override fun toBuilder(content: ByteArray) = GrowableByteBuffer(content)

    override fun writeElement(
        decoder: PrimitiveFieldDecoder, index: Int, builder: GrowableByteBuffer, checkIndex: Boolean
    ) {
        builder.writeByte(decoder.readByte(descriptor, index))
    }

    override fun empty(): ByteArray = ByteArray(0)

    override fun sizeOf(collection: ByteArray): Int = collection.size

    override fun writeContent(encoder: Encoder2, content: ByteArray, size: Int) {
        // Writes only the first size bytes; a size above content.size throws on indexing.
        for (i in 0 until size)
            encoder.encodeByteElement(descriptor, i, content[i])
    }
}
