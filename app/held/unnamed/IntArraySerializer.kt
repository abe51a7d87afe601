/*
 * Serializes IntArray as primitive array elements: decoding appends each int it reads to a
 * builder, and encoding writes the first size elements by index.
 */
package unnamed

/** Serializer for [IntArray]. */
internal object IntArraySerializer : PrimitiveArraySerializer<Int, IntArrayBuilder2, IntArray>(Int.serializer()) {
  override fun empty(): IntArray = IntArray(0)

  override fun IntArray.size(): Int = size

  override fun IntArray.toBuilder(): IntArrayBuilder2 = IntArrayBuilder2(this)

  override fun IntArrayBuilder2.decodeInto(decoder: PrimitiveFieldDecoder, index: Int, shouldReadElement: Boolean) {
    append(decoder.readInt(descriptor, index))
  }

  /**
   * Only indices below size are written, so size must not exceed content.size.
   */
  override fun Encoder.encode(content: IntArray, size: Int) {
    for (i in 0 until size) encodeIntElement(i, content[i], descriptor)
  }
}
