/*
 * Walks a set stored as a map from each element to a ValuePair whose second field names the next
 * element. It starts at nextKey and stops after map.size steps. Each call to next follows one link
 * in that chain.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

@Suppress("KDocMissingDocumentation")
internal open class PersistentSetIterator<out E>(
    private var nextKey: Any?,
    private val map: Map<E, ValuePair>
) : Iterator<E>, MapEntryMarker {
    private var index = 0

    /**
     * Progress is counted against the map size rather than detected by a terminal key.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        return nextKey.also { nextKey ->
            index++
            @Suppress("UNCHECKED_CAST")
            nextKey as E
            // A failed lookup means an element's hash no longer matches where it was stored, so
            // iteration stops with an exception.
            val data = map[nextKey] ?: throw ConcurrentModificationException(
                "Hash code of an element ($nextKey) has changed after it was added to the persistent set."
            )
            this.nextKey = data.second
        } as E
    }

    /**
     * Removal always throws, as the collection is read-only.
     */
    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
