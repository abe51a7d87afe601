/*
 * Read-only map entry that compares equal to any Map.Entry with an equal key and value.
 */
package unnamed

internal open class ImmutableEntry<K, out V>(
    final override val key: K,
    override val value: V
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean {
        val entry = (other as? Map.Entry<*, *>) ?: return false
        return entry.key == key && entry.value == value
    }

    /**
     * A null key or value hashes as 0; for example, a null key with value 5 gives 5.
     */
    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString(): String {
        return "$key=$value"
    }
}
