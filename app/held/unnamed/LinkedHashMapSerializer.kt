/*
 * Map serializer for LinkedHashMap that keeps entry order. When writing, the base class walks the
 * entries. When reading, it fills a fresh LinkedHashMap builder, which toMap returns unchanged.
 */
package unnamed

class LinkedHashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : AbstractMapSerializer<K, V, LinkedHashMap<K, V>>(kSerializer, vSerializer) {

    override val descriptor: SerialDescriptor =
        NamedPairTuple("kotlin.collections.LinkedHashMap", kSerializer.descriptor, vSerializer.descriptor)

    override fun iterator2(collection: LinkedHashMap<K, V>): MutableIterator<Map.Entry<K, V>> {
        return collection.entries.iterator()
    }

    override fun size(collection: LinkedHashMap<K, V>): Int {
        return collection.size
    }

    override fun newBuilder(): LinkedHashMap<K, V> {
        return LinkedHashMap()
    }

    override fun emptyWithCapacity(collection: LinkedHashMap<K, V>): MutableMap<K, V> {
        return LinkedHashMap(collection)
    }

    override fun toMap(builder: LinkedHashMap<K, V>): MutableMap<K, V> {
        return builder
    }

    /**
     * Counts each key and each value as a separate element, so a map with 3 entries gives 6.
     */
    override fun serializedSize(list: LinkedHashMap<K, V>): Int {
        return (list as Map<K, V>).size * 2
    }
}
