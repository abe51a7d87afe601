/*
 * Declares a map type whose builder is a mutable map that builds an ImmutableMap.
 */
package unnamed

interface ImmutableMap<K, V> : SerializableMap<K, V> {
    fun createBuilder(): Builder<K, V>

    interface Builder<K, V> : NestedSource, MutableMap<K, V> {
        fun build(): ImmutableMap<K, V>
    }
}
