/*
 * Exposes a ManagedMap's entries as a mutable set view that reads and writes through to the map
 * and holds no storage of its own. Adding entries throws; size, emptiness, contains and clear go
 * to the map. remove, removeAll and retainAll each call checkIsMutable on the map before changing
 * anything.
 */
package unnamed

class BackingEntrySet<K, V>(val backing: ManagedMap<K, V>) : EntrySetBase<MutableMap.MutableEntry<K, V>>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAll(elements)

    override val size: Int
        get() = backing.size

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = backing.containsEntry(element)

    /**
     * An entry is removed only when its key is present and the stored value equals the entry's
     * value. A matching key with a different value leaves the map unchanged and returns false.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()

        val index = backing.findKeyIndex(element.key)
        if (index < 0) return false

        if (backing.valuesArray!![index] == element.value) {
            backing.removeAt(index)
            return true
        }

        return false
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        val map = backing
        return ManagedMap.EntriesIterator(map)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
