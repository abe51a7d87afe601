package unnamed

class MapEntryIterator2<K, V> : ArrayIterator3<MutableMap.MutableEntry<K, V>?>() {
    override fun next(): MutableMap.MutableEntry<K, V>? {
        // keys and values are stored alternately in the backing array
        val i = index
        // The index moves by 2 because each entry takes a key slot and the value slot after it:
        // index 4 yields elements[4] and elements[5].
        index = i + 2
        return ImmutableEntry(
            elements[i] as K?,
            elements[i + 1] as V?
        ) as MutableMap.MutableEntry<K, V>?
    }
}
