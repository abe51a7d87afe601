/*
 * Combines a two-argument function and a value store, and adds a reset operation.
 */
package unnamed

interface ResettableFunction2<D, E, V> : ValueStore<V>, Function2<D, E, V> {
    fun reset()
}
