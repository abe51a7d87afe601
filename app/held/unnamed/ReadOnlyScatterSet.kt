/*
 * Exposes a scatter set as a read-only Kotlin Set by forwarding every query to it.
 */
package unnamed

internal class ReadOnlyScatterSet<T>(set: ScatterSetSource<T>) : Set<T> {
    private val set: ScatterSetStorage<T> = set
    override val size: Int
        get() = set.size
    override fun isEmpty(): Boolean = set.isEmpty()
    override fun contains(element: T): Boolean = set.contains(element)
    override fun iterator(): Iterator<T> = iterator {
        set.forEach { yield(it) }
    }
    /**
     * Stops at the first missing element; an empty collection gives true.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        for (x in elements) {
            if (!set.contains(x)) return false
        }
        return true
    }
}
