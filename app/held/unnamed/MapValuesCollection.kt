/*
 * Presents a ManagedMap's values as a live mutable collection. Size, lookup, iteration, clearing
 * and removal all act on the backing map. Adding throws because a bare value carries no key.
 */
package unnamed

class MapValuesCollection<V>(
    val backingMap: ManagedMap<*, V>
) : MutableCollection<V>, AbstractMutableCollection<V>() {

    override val size: Int get() = backingMap.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        backingMap.clear()
    }

    override fun contains(element: V): Boolean = backingMap.containsValue(element)

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun iterator(): MutableIterator<V> = ManagedMap.ValuesIterator(backingMap)

    /**
     * Removes the single entry that findValue locates. A negative index means no match, and the
     * map is left unchanged.
     */
    override fun remove(element: V): Boolean {
        backingMap.checkIsMutable()
        val searchIndex = backingMap.findValue(element)
        return if (searchIndex < 0) {
            false
        } else {
            backingMap.removeEntryAt(searchIndex)
            true
        }
    }

    /**
     * Checking mutability before delegating means the check runs even when no element would match.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }
}
