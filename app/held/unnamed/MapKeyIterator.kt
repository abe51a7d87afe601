/*
 * Exposes a map's keys by wrapping an entry iterator: next advances it and returns its c value,
 * and remove is delegated to it.
 */
package unnamed

class MapKeyIterator<K, V>(
    map: k3c<K, V>
) : MutableIterator<K> {
    val entryIterator: p3c<K, V> = p3c(map.b_4, map)

    override fun hasNext(): Boolean = entryIterator.hasNext()

    override fun next(): K {
        entryIterator.next()
        return entryIterator.c as K
    }

    override fun remove() {
        entryIterator.remove()
    }
}
