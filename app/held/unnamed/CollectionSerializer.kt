/*
 * Decodes a collection by filling a builder one element at a time and converting it at the end.
 * Subclasses supply the builder, sizes, iteration and per-element reading.
 */
package unnamed

public abstract class CollectionSerializer<Element : Any, Collection : Any?, Builder : Any> :
MutableStateStore<Collection> {
    public override fun deserialize(decoder: Decoder): Collection = decodeCollection(decoder)

    public fun decodeCollection(decoder: Decoder): Collection {
        val builder: Builder = this.newBuilder()
        // Element indices from readSize are offset by the builder's starting size: if newBuilder
        // returns a builder already holding 2 elements, index 0 is read into slot 2.
        val startIndex = this.builderSize(builder)
        val compositeDecoder: PrimitiveFieldDecoder = decoder.beginStructure(this.descriptor)
        compositeDecoder.reset()
        while (true) {
            val index = compositeDecoder.readSize(this.descriptor)
            // -1 ends the loop; finishMessage runs only after it, and toCollection then builds the
            // result from the builder.
            if (index == -1) break
            this.readElement(compositeDecoder, startIndex + index, builder, true)
        }
        compositeDecoder.finishMessage(this.descriptor)
        return this.toCollection(builder)
    }

    public abstract fun newBuilder(): Builder

    public abstract fun builderSize(builder: Builder): Int

    public abstract fun Collection.collectionIterator(): Iterator<Element>

    public abstract fun Collection.collectionSize(): Int

    public abstract fun Collection.toBuilder(): Builder

    public abstract fun toCollection(builder: Builder): Collection

    public abstract fun readElement(
        decoder: PrimitiveFieldDecoder,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    )
}
