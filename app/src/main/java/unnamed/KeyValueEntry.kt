/*
 * A mutable map entry that equals any Map.Entry with an equal key and value. It hashes as key hash
 * xor value hash, so it behaves consistently alongside standard map entries in sets and
 * comparisons.
 */
package unnamed

internal class KeyValueEntry<Key, Value>(
    override val key: Key,
    override var value: Value
) : MutableMap.MutableEntry<Key, Value> {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Map.Entry<*, *>) return false
        return other.key == key &&
            other.value == value
    }

    override fun hashCode(): Int {
        // A null key or value hashes to zero, since equals accepts nulls.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    /**
     * Returns the replaced value, as MutableEntry requires.
     */
    override fun setValue(newValue: Value): Value {
        val oldValue = value
        value = newValue
        return oldValue
    }

    override fun toString(): String = "$key=$value"
}
