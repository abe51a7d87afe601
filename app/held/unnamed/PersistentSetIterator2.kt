/*
 * Walks a persistent set stored as a map in which each element's entry links to the next element,
 * and stops after map.size steps.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class PersistentSetIterator2<E>(private var next: Any?, private val map: PersistentHashMap<E, ValuePair2>) :
    Iterator<E> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val current = next
        index += 1
        val links = map[current]
        // A missing entry means the element's hash changed after insertion, so the lookup failed,
        // and this is raised as ConcurrentModificationException.
        if (links == null) {
            throw ConcurrentModificationException(
                StringConcat.concat("Hash code of an element (", current, ") has changed after it was added to the persistent set.")
            )
        }
        next = links.second
        return current as E
    }
}
