/*
 * Serializes maps as a flat run of elements in which each entry takes two consecutive indices, key
 * first and value second. Decoding reads one key, finds the value's index and stores the pair in
 * the builder. Encoding walks the collection's iterator and writes each key and value under a
 * running counter inside one collection structure.
 */
package unnamed

public abstract class AbstractMapSerializer<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    protected val keySerializer: KSerializer<Key>,
    protected val valueSerializer: KSerializer<Value>,
) : CollectionSerializer<Map.Entry<Key, Value>, Collection, Builder>() {

    final override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        val key: Key = decoder.decodeSerializableElement(descriptor, index, keySerializer, null)
        val vIndex = if (checkIndex) {
            decoder.decodeElementIndex(descriptor).also {
                // The value must directly follow its key: a key at index 4 needs the decoder to
                // return 5 for the value, or decoding fails.
                require(it == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $it" }
            }
        } else {
            index + 1
        }
        // For a duplicate key with a non-primitive value, the existing value goes to the decoder
        // as the previous value, so it can be merged rather than replaced; primitive values are
        // always decoded fresh.
        val value: Value = if (builder.containsKey(key) && valueSerializer.descriptor.kind !is PrimitiveKind)
            decoder.decodeSerializableElement(descriptor, vIndex, valueSerializer, builder.getValue(key))
        else
            decoder.decodeSerializableElement(descriptor, vIndex, valueSerializer, null)
        builder[key] = value
    }

    final override fun serialize(encoder: Encoder, value: Collection) {
        val size = value.collectionSize()
        val descriptor = descriptor
        val compositeOutput = encoder.beginCollection(descriptor, size)
        val iterator = value.collectionIterator()
        var i = 0
        while (iterator.hasNext()) {
            val (k, v) = iterator.next()
            // The counter moves by two per entry, so the first entry uses indices 0 and 1 and the
            // second uses 2 and 3.
            compositeOutput.encodeSerializableElement(this.descriptor, i++, keySerializer, k)
            compositeOutput.encodeSerializableElement(this.descriptor, i++, valueSerializer, v)
        }
        compositeOutput.endStructure(descriptor)
    }
}
