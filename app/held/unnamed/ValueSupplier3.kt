/*
 * Combines a ValueStore with a zero-argument function and adds an explicit get for the value.
 */
package unnamed

interface ValueSupplier3<T> : ValueStore<T>, Function0<T> {
    fun get(): T
}
