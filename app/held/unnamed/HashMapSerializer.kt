/*
 * Serializes any Map as a HashMap through the AbstractMapSerializer hooks: decoding fills a new or
 * copied HashMap that is returned as is, and encoding walks the map's entry iterator.
 */
package unnamed

public class HashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : AbstractMapSerializer<K, V, Map<K, V>, HashMap<K, V>>(kSerializer, vSerializer) {
    override val descriptor: SerialDescriptor =
        MapClassDescriptor("kotlin.collections.HashMap", kSerializer.descriptor, vSerializer.descriptor)

    override fun HashMap<K, V>.builderSize(): Int = size * 2

    override fun HashMap<K, V>.toResult(): HashMap<K, V> = this

    /**
     * Copies into a new HashMap, so filling the builder leaves the input map untouched.
     */
    override fun Map<K, V>.toBuilder(): HashMap<K, V> = HashMap(this)

    override fun Map<K, V>.collectionSize(): Int = size

    override fun Map<K, V>.entryIterator(): Iterator<Map.Entry<K, V>> = entries.iterator()

    override fun newBuilder(): HashMap<K, V> = HashMap<K, V>()
}
