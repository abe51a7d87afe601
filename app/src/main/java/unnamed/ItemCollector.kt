/*
 * Abstract suspending receiver of T values, taken either one at a time or from an iterator.
 */
package unnamed

public abstract class ItemCollector<in T> {
    public abstract suspend fun accept(value: T)

    public abstract suspend fun acceptAll(iterator: Iterator<T>)
}
