/*
 * Immutable map whose trie stores each value in a ValueHolder: size and containsKey delegate to
 * hashMap, get unwraps the holder, and entries, keys and values each return a fresh view over this
 * map. equals takes shortcuts against related persistent maps, and one EMPTY instance is shared.
 */
package unnamed

/**
 * Persistent ordered map backed by a [PersistentHashMap4] of [ValueHolder] entries.
 */
@Suppress("EqualsOrHashCode")
class PersistentHashMap2<K, V>(
    val firstOwner: Any?,
    val secondOwner: Any?,
    val hashMap: PersistentHashMap4<K, ValueHolder<V>>
) : AbstractReadOnlyMap<K, V>(), ImmutableMap<K, V> {
    /** Creates a builder for this map. */
    override fun createBuilder(): ImmutableMap.Builder<K, V> {
        return PersistentOrderedMapBuilder<K, V>(this)
    }

    override val size: Int
        get() = hashMap.size

    override fun containsKey(key: K): Boolean = hashMap.containsKey(key)

    override val entries: Set<Map.Entry<K, V>>
        get() = EntriesView(this)

    override val keys: Set<K>
        get() = KeySetView<K, V>(this)

    override val values: Collection<V>
        get() = ValuesView<K, V>(this)

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    override fun get(key: K): V? = hashMap[key]?.value

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is Map<*, *>) {
            if (size != other.size) return false

            // Related maps are compared node by node: PersistentHashMap2 and its builder also hold
            // ValueHolders, so holder values are compared, while PersistentHashMap4 and
            // PersistentMapBase hold raw values, so a.value is compared with b. Any other map uses
            // the generic check.
            when (other) {
                is PersistentHashMap2<*, *> ->
                    hashMap.node.equalsWith(other.hashMap.node) { a, b -> a.value == b.value }
                is PersistentOrderedMapBuilder<*, *> ->
                    hashMap.node.equalsWith(other.getHashMap().rootNode()) { a, b -> a.value == b.value }
                is PersistentHashMap4<*, *> ->
                    hashMap.node.equalsWith(other.node) { a, b -> a.value == b }
                is PersistentMapBase<*, *> ->
                    hashMap.node.equalsWith(other.rootNode()) { a, b -> a.value == b }
                else ->
                    return super<AbstractReadOnlyMap>.equals(other)
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return super<AbstractReadOnlyMap>.hashCode()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val EMPTY = PersistentHashMap2<Any?, Any?>(
            EndOfChain,
            EndOfChain,
            PersistentHashMap4.EMPTY as PersistentHashMap4<Any?, ValueHolder<Any?>>
        )

        /**
         * The unchecked cast is sound because EMPTY holds no K or V.
         */
        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap2<K, V> =
            EMPTY as PersistentHashMap2<K, V>
    }
}
