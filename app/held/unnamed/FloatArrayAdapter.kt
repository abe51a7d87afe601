/*
 * Adapts FloatArray to the generic primitive-array adapter. Reading appends each decoded float to
 * a growable builder, and writing emits elements by index; INSTANCE is built over
 * FloatSerializer.instance.
 */
package unnamed

class FloatArrayAdapter(store: MutableStateStore) : PrimitiveArrayAdapter<FloatArray, FloatArrayBuilder>(store) {
    companion object {
        @JvmField
        val INSTANCE = FloatArrayAdapter(FloatSerializer.instance)
    }

    override fun FloatArray.size(): Int = this.size

    /**
     * Appends in call order, so index only picks the descriptor slot to decode.
     */
    override fun readElement(decoder: PrimitiveFieldDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        builder.add(decoder.readFloat(descriptor, index))
    }

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun empty(): FloatArray = FloatArray(0)

    /**
     * Writes just the first size elements, with each array index used as the element index.
     */
    override fun writeElements(encoder: Encoder2, content: FloatArray, size: Int) {
        for (i in 0 until size) {
            val value = content[i]
            encoder.encodeFloatElement(descriptor, i, value)
        }
    }
}
