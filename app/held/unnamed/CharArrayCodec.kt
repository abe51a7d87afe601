/*
 * Plugs char arrays into PrimitiveArrayCodec: it reads chars into a CharArrayBuffer and writes
 * them with one indexed encoder call per element.
 */
package unnamed

// Serializes char arrays element by element.
object CharArrayCodec : PrimitiveArrayCodec<Char, CharArray, CharArrayBuffer>(CharTypeSerializer) {
    override fun CharArray.collectionSize(): Int = size
    override fun CharArray.toBuilder(): CharArrayBuffer = CharArrayBuffer(this)
    override fun empty(): CharArray = CharArray(0)
    /**
     * The decoded char is appended at the end of the buffer; index only picks the decoder slot,
     * and checkIndex is unused.
     */
    override fun readElement(decoder: StructureDecoder, index: Int, builder: CharArrayBuffer, checkIndex: Boolean) {
        builder.append(decoder.decodeCharAt(descriptor, index))
    }

    override fun writeContent(encoder: StructureEncoder, content: CharArray, size: Int) {
        for (i in 0 until size) encoder.encodeCharAt(descriptor, i, content[i])
    }
}
