/*
 * Diff callback contract with an equality check between two values and an update hook that
 * receives an ObservableSetCollection, a Collection view over a LinkedHashSet that also exposes
 * mutating methods.
 */
package unnamed

public interface SetDiffer<T> {
    public fun areEqual(first: T, second: T): Boolean

    public fun onUpdate(diff: ObservableSetCollection<T>)

    /**
     * Collection backed by an insertion-ordered set; addAll and removeIf are not supported.
     */
    public class ObservableSetCollection<T> : Collection<T> {
        // Public and mutable, so callers can change contents directly; iteration follows insertion
        // order and duplicates are dropped.
        public val items: MutableSet<T> = LinkedHashSet()

        public fun add(element: T): Boolean = items.add(element)

        // Same as add, but discards whether the element was new.
        public fun addInternal(element: T) {
            items.add(element)
        }

        public fun remove(element: T): Boolean = items.remove(element)

        public fun removeAll(elements: Collection<T>): Boolean = items.removeAll(elements)

        public fun retainAll(elements: Collection<T>): Boolean = items.retainAll(elements)

        public fun clear() {
            items.clear()
        }

        override val size: Int
            get() = items.size

        override fun contains(element: T): Boolean = items.contains(element)

        override fun containsAll(elements: Collection<T>): Boolean = items.containsAll(elements)

        override fun isEmpty(): Boolean = items.isEmpty()

        override fun iterator(): Iterator<T> = items.iterator()
    }
}
