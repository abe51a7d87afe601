/*
 * Mutable builder for an insertion-ordered persistent map. Each key's value sits in a trie
 * builder, wrapped in a LinkedValue that also holds the previous and next keys, while head and
 * tail name the first and last keys. Puts append new keys at the tail. Removals splice a key out
 * by relinking its neighbours. Build wraps the trie and the current ends into a new map only when
 * the trie changed.
 */
package unnamed

class PersistentOrderedMapBuilder<K, V> : EntrySetMap<K, V>, ImmutableMap.Builder<K, V> {

    /**
     * Holds the last map built; build returns this same instance while the trie builder reports no
     * change.
     */
    var currentMap: PersistentHashMap2<K, V>
    var head: Any?
    var tail: Any?

    private val hashMap: HashMapBuilder<K, LinkedValue<V>>

    constructor(map: PersistentHashMap2<K, V>) : super(0) {
        currentMap = map
        head = map.firstOwner
        tail = map.secondOwner

        // Edits go to a builder started from the source map's trie, and head and tail start at
        // that map's ends.
        hashMap = HashMapBuilder(map.hashMap)
    }

    override fun createEntrySet(): Set<Map.Entry<K, V>> =
        MapBuilderEntries(this)

    override fun build(): ImmutableMap<K, V> {
        val newHashMap = hashMap.build()

        // An unchanged trie keeps the current map instance
        if (newHashMap !== currentMap.hashMap) {
            currentMap = PersistentHashMap2(head, tail, newHashMap)
        }
        return currentMap
    }

    override fun clear() {
        hashMap.clear()
        // ScaleHelper is the end-of-chain marker, the same value that remove compares prev and
        // next against.
        head = ScaleHelper
        tail = ScaleHelper
    }

    override fun containsKey(key: K): Boolean =
        hashMap.containsKey(key)

    override fun getKeySetView(): Set<K> =
        KeysView(this)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        val d = hashMap
        // The builder's value field is its entry count, which the size getter also reads.
        val f = d.value
        if (f != other.size) return false

        // Compare the trie nodes directly when the other map is backed by one
        return when (other) {
            is PersistentHashMap2<*, *> ->
                d.node.equalsWith(other.hashMap.node) { a, b -> a.value == b.value }

            is PersistentOrderedMapBuilder<*, *> ->
                d.node.equalsWith(other.hashMap.node) { a, b -> a.value == b.value }

            is PersistentHashMap4<*, *> ->
                d.node.equalsWith(other.node) { a, b -> a.value == b }

            is HashMapBuilder<*, *> ->
                d.node.equalsWith(other.node) { a, b -> a.value == b }
            else -> {
                require(size == other.size)
                other.entries.all { MapUtils2.containsEntry(this, it) }
            }
        }
    }

    override val size: Int
        get() = hashMap.value

    override operator fun get(key: K): V? = hashMap[key]?.value

    override fun getValuesView(): Collection<V> =
        ValuesView3(this)

    override fun hashCode(): Int =
        entries.hashCode()

     fun getHashMap(): HashMapBuilder<K, LinkedValue<V>> {
        return hashMap
    }

     /**
      * An existing key keeps its place in the chain and only its value changes, and an identical
      * value instance returns at once. A new key is linked after the tail: with keys a and b,
      * putting c sets b's next to c, gives c prev b and next the marker, and makes c the tail.
      */
     override fun put(key: K, value: V): V? {
        val dictionary = hashMap

        val previous = dictionary[key]
        if (previous != null) {
            val oldValue = previous.value
            if (oldValue === value) return value

            dictionary[key] = LinkedValue(value, previous.prev, previous.next)
            return oldValue
        }

        if (isEmpty()) {
            head = key
            tail = key
            dictionary[key] = LinkedValue(value, ScaleHelper, ScaleHelper)
            return null
        }

        val oldTail = tail as K
        val tailLink = dictionary[oldTail]!!
        dictionary[oldTail] = LinkedValue(tailLink.value, tailLink.prev, key)
        dictionary[key] = LinkedValue(value, oldTail, ScaleHelper)
        tail = key
        return null
    }

     /**
      * Splices the key out: with a, b, c, removing b points a's next at c and c's prev at a, while
      * removing an end moves head or tail to its neighbour.
      */
     override fun remove(key: K): V? {
        val dictionary = hashMap
        val previous = dictionary.remove(key) ?: return null

        val endOfChain = ScaleHelper
        val nextKey = previous.next
        val prevKey = previous.prev

        if (prevKey !== endOfChain) {
            val prevLink = dictionary[prevKey as K]!!
            dictionary[prevKey as K] = LinkedValue(prevLink.value, prevLink.prev, nextKey)
        } else head = nextKey
        if (nextKey !== endOfChain) {
            val nextLink = dictionary[nextKey as K]!!
            dictionary[nextKey as K] = LinkedValue(nextLink.value, prevKey, nextLink.next)
        } else tail = prevKey

        return previous.value
    }

     /**
      * Removes the key only when its stored value equals the given one.
      */
     override fun remove(key: K, value: V): Boolean {
        val element = hashMap[key]
        if (element == null) return false
        else if (element.value == value) {
            remove(key)
            return true
        }
        return false
    }
}
