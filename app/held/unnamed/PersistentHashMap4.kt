/*
 * Immutable map that keeps its entries in a root node of type EmptyArray and stores its size
 * separately. Lookups hash the key and query the node starting at shift 0. Changes produce a new
 * map around a new root rather than mutating this one. equals takes structural shortcuts against
 * related map types and otherwise falls back to the base comparison.
 */
package unnamed

@Suppress(
    "UNCHECKED_CAST",
    "ReplaceNegatedIsEmptyWithIsNotEmpty",
    "RedundantSuppression",
    "ComplexMethod",
    "PackageVisibleField",
    "TooGenericExceptionCaught",
)
internal class PersistentHashMap4<K, V>(
    node: EmptyArray<K, V>,
    override val size: Int,
) : AbstractMapBase<K, V>(0),
    ImmutableMap<K, V> {

    internal val node: EmptyArray<K, V> = node

    /**
     * The builder starts from this map's contents.
     */
    override fun createBuilder(): ImmutableMap.Builder<K, V> = PersistentHashMapBuilder(this)

    override fun containsKey(key: K): Boolean {
        val keyHash = key.hashCode()
        return node.containsKey(keyHash, 0, key)
    }

    override fun get(key: K): V? {
        val keyHash = key.hashCode()
        return node.get(keyHash, 0, key) as V?
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = MapEntrySet(this)

    override val keys: Set<K>
        get() = MapKeySet(this)

    override val values: Collection<V>
        get() = PersistentHashMapValues(this)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) return false
        if (size != other.size) return false

        // Fast paths compare node structures directly. PersistentHashMap2 and
        // PersistentOrderedMapBuilder hold wrapped values, so their side is compared through
        // b.value.
        return when (other) {
            is PersistentHashMap2<*, *> -> {
                node.equalsWith(other.hashMap.node) { a, b -> a == b.value }
            }

            is PersistentOrderedMapBuilder<*, *> -> {
                node.equalsWith(other.hashMap.node) { a, b -> a == b.value }
            }

            is PersistentHashMap4<*, *> -> {
                node.equalsWith(other.node) { a, b -> a == b }
            }

            is PersistentHashMapBuilder<*, *> -> {
                node.equalsWith(other.node) { a, b -> a == b }
            }

            else -> {
                super.equals(other)
            }
        }
    }

    /**
     * Delegating to the base keeps hashCode consistent with the Map equality used by the fallback.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Passes the pair to node.put. A null result means nothing changed, so this instance is
     * returned; otherwise the new root is wrapped with the size adjusted by sizeDelta.
     */
    fun remove2(key: K, value: ValuePair<K, V>): PersistentHashMap4<K, V> {
        val keyHash = key.hashCode()
        val new = node.put(key, keyHash, 0, value) ?: return this
        return PersistentHashMap4(new.node, size + new.sizeDelta)
    }

    companion object {

        /**
         * Shared empty instance with size 0.
         */
        val EMPTY: PersistentHashMap4<Any, Any> =
            PersistentHashMap4(EmptyArray.EMPTY, 0)
    }
}
