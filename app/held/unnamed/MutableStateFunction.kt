/*
 * A ValueStore that can also be called as a function from T to V, with reset and indexed get.
 */
package unnamed

interface MutableStateFunction<T, V> : ValueStore<V>, (T) -> V {
    fun reset()
    operator fun get(v: T): V
}
