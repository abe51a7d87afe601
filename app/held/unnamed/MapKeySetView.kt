/*
 * Exposes a ManagedMap's keys as a mutable set: size, emptiness, lookup and iteration read the map
 * directly, and removals delete entries from it.
 */
package unnamed

/** Key view of a [ManagedMap]; removals go to the map, additions are not supported. */
class MapKeySetView<E>(private val backingMap: ManagedMap<E, *>) : BaseMutableSet<E>() {

    override val size: Int
        get() = backingMap.entryCount

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override operator fun iterator(): MutableIterator<E> = ManagedMap.KeyIterator(backingMap)

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backingMap.clear()
    }

    /**
     * Mutability is checked before the lookup, so the check applies even when the key is absent;
     * findKey returns a negative index when there is no entry.
     */
    override fun remove(element: E): Boolean {
        backingMap.checkIsMutable()

        val j = backingMap.findKey(element)

        if (j < 0) {
            return false
        }

        backingMap.removeKeyAt(j)
        return true
    }

    /**
     * Mutability is checked once, before the inherited bulk removal begins.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }

    override operator fun contains(element: E): Boolean = backingMap.containsKey(element)
}
