package unnamed

import androidx.annotation.Keep
/**
 * A multimap over a [MutableScatterMap] where each value is either a single item or a mutable list of items.
 */
@Keep
class MutableScatterMultiMap<K, V>(
    val map: MutableScatterMap<K, Any>,
) {
    /**
     * The multimap's put works on any MutableScatterMap. A key's first value is stored bare, and
     * only a second value turns the slot into a list.
     */
    companion object {
        @JvmStatic
        fun put(
            map: MutableScatterMap<*, *>,
            key: Any?,
            value: MultiMapValue,
        ) {
            val index = map.findInsertIndex(key)
            // A negative index means the key is absent; its inverse is the slot to insert into
            val inserting = index < 0
            val existing = if (inserting) null else map.values[index]
            val newValue: Any =
                if (existing == null) {
                    value
                } else {
                    // A stored MutableList is grown in place, so holders of that list see the new
                    // item. A single item becomes a two-element list.
                    when (existing) {
                        is MutableList<*> -> (existing as MutableList<Any?>).also { it.add(value) }
                        else -> mutableListOf(existing, value)
                    }
                }
            if (inserting) {
                val insertIndex = index.inv()
                map.keys[insertIndex] = key
                map.values[insertIndex] = newValue
            } else {
                map.values[index] = newValue
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is MutableScatterMultiMap<*, *> && map == other.map

    override fun hashCode() = map.hashCode()

    override fun toString() = "MutableScatterMultiMap(map=$map)"
}
