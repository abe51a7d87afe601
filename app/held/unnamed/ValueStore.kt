/*
 * Marks a read-only store with a covariant value type, adding no members.
 */
package unnamed

interface ValueStore<out V> : ReadOnlyStore<V>
