/*
 * Serializes a UShortCollection as a run of inline short elements, one for each stored entry, on
 * top of the primitive-collection serializer base. Reading appends decoded shorts to a builder
 * seeded from the existing storage, and the empty collection is backed by a zero-length array.
 */
package unnamed

object ShortArraySerializer : PrimitiveCollectionSerializer<UShortCollectionBuilder, UShortCollection, UShortValue>(UShortValueSerializer) {
    override fun collectionSize(collection: UShortCollection) = collection.storage.size

    override fun readElement(decoder: PrimitiveFieldDecoder, index: Int, builder: UShortCollectionBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeShort())
    }

    override fun UShortCollection.toBuilder() = UShortCollectionBuilder(storage)

    override fun empty() = UShortCollection(ShortArray(0))

    override fun writeContent(encoder: Encoder2, content: UShortCollection, size: Int) {
        // Writes only the first size entries, and each one goes to its own index in the
        // descriptor.
        for (i in 0 until size) encoder.encodeInlineElement(descriptor, i).encodeShort(content.storage[i])
    }
}
