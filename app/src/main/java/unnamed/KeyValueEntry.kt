package unnamed

internal class KeyValueEntry<Key, Value>(
    override val key: Key,
    override var value: Value
) : MutableMap.MutableEntry<Key, Value> {

    /**
     * Matches any Map.Entry with an equal key and value, not only this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Map.Entry<*, *>) return false
        return other.key == key &&
            other.value == value
    }

    override fun hashCode(): Int {
        // A null key or value makes hashCode throw, even though equals accepts nulls.
        val keyHash: Int = key!!.hashCode()
        val valueHash: Int = value!!.hashCode()
        var result = 17
        result = result * 31 + keyHash
        result += valueHash
        return result
    }

    override fun setValue(newValue: Value): Value {
        value = newValue
        return newValue
    }

    override fun toString(): String = "$key=$value"
}
