/*
 * Serializes UIntArrayCollection by writing each stored Int as an inline element of the
 * descriptor. Reading appends one decoded Int per element to an IntArrayBuilder. The shared
 * INSTANCE uses UIntElementSerializer for the elements.
 */
package unnamed

internal class UIntArraySerializer(tSerializer: MutableStateStore) :
    ArrayElementSerializer<UIntValue, UIntArrayCollection, IntArrayBuilder>(
        tSerializer
    ) {
    override fun collectionSize(collection: UIntArrayCollection): Int = collection.storage.size

    override fun toBuilder(collection: UIntArrayCollection): IntArrayBuilder {
        return IntArrayBuilder(collection.storage)
    }

    override fun readElement(
        decoder: PrimitiveFieldDecoder,
        i: Int,
        builder: IntArrayBuilder,
        checkIndex: Boolean,
    ) {
        // Values are appended in decode order; i only picks the descriptor's inline element.
        builder.append(decoder.decodeInlineElement(descriptor, i).decodeInt())
    }

    override fun empty(): UIntArrayCollection = UIntArrayCollection(intArrayOf())

    override fun writeContent(encoder: Encoder2, content: UIntArrayCollection, size: Int) {
        val storage = content.storage
        // Writes only the first size entries of storage, as the caller passes them.
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeInt(storage[i])
        }
    }

    companion object {
        val INSTANCE = UIntArraySerializer(UIntElementSerializer)
    }
}
