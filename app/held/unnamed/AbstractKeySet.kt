/*
 * A mutable set view whose size, emptiness and clearing all pass straight through to the backing
 * observable map.
 */
package unnamed

abstract class AbstractKeySet<K, V, E>(@JvmField val map: ObservableStateMap<K, V>) : MutableSet<E> {
    final override val size: Int
        get() = map.size

    final override fun clear() {
        map.clear()
    }

    final override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
