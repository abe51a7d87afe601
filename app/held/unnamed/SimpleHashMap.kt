/*
 * Exposes SimpleArrayMap's index-based storage as a full MutableMap. The entries, keys and values
 * views are built on first access and cached in the view fields. They own no data and map every
 * operation onto the parent's index calls, so a change through a view shows in the map and the
 * reverse. Loops that remove entries adjust their index after each removeAt, so the entry moved
 * into the freed slot is still examined.
 */
package unnamed

import kotlin.collections.MutableCollection
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet

class SimpleHashMap<K,V> : SimpleArrayMap<K,V>, MutableMap<K,V> {
    constructor() : super()
    constructor(capacity: Int) : super(capacity)
    constructor(map: SimpleArrayMap<K,V>?) : super(map)

    /**
     * Re-declared so the SimpleArrayMap lookups also serve as the MutableMap members.
     */
    override fun containsKey(key: K) = super.containsKey(key)
    override fun containsValue(value: V) = super.containsValue(value)
    override fun get(key: K) = super.get(key)

    /**
     * Built once and cached in entrySetView, so every read returns the same view.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K,V>>
        get() = entrySetView ?: EntrySet().also { entrySetView = it }

    override val keys: MutableSet<K>
        get() = keySetView ?: KeySet().also { keySetView = it }

    /**
     * Returns true for an empty collection. The cast to K is unchecked, so an element of another
     * type reaches containsKey unconverted.
     */
    fun containsAllKeys(collection: Collection<*>): Boolean {
        for (key in collection) {
            @Suppress("UNCHECKED_CAST")
            if (!super.containsKey(key as K)) {
                return false
            }
        }
        return true
    }

    // Removes every key not in the collection, walking from the end so indices stay valid
    fun retainAllKeys(collection: Collection<*>): Boolean {
        // Comparing sizes afterwards gives the result: for keys a, b, c and the collection {b},
        // only b is left, size drops from 3 to 1, and the result is true.
        val oldSize = size
        for (i in oldSize - 1 downTo 0) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i)
            }
        }
        return oldSize != size
    }

    override fun putAll(from: Map<out K,V>) {
        val size = size
        // Room for all incoming entries is reserved once up front instead of growing on each put;
        // when keys overlap, more is reserved than needed.
        ensureCapacity(size + from.size)
        for( (key, value) in from ) {
            put( key, value)
        }
    }

    override fun remove(key: K): V? = super.remove(key)

    override val values: MutableCollection<V>
        get() = valuesView ?: ValueCollection().also { valuesView = it }

    /**
     * Null until the matching property is first read; because these are public vars, setting one
     * to null makes the next read build a fresh view.
     */
    var entrySetView: EntrySet? = null
    var keySetView: KeySet? = null
    var valuesView: ValueCollection? = null

    /**
     * Built on java.util.AbstractSet, which derives contains, remove and the rest from size and
     * the iterator; each iterator call returns a new EntryIterator.
     */
    inner class EntrySet : java.util.AbstractSet<MutableMap.MutableEntry<K,V>>() {
        override val size: Int
            get() = this@SimpleHashMap.size

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K,V>> {
            return EntryIterator()
        }
    }

    /**
     * Adds throw UnsupportedOperationException; every other operation forwards to the outer map.
     */
    inner class KeySet : MutableSet<K> {
        override fun add(key: K): Boolean = throw UnsupportedOperationException()
        override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException()
        override fun clear() = this@SimpleHashMap.clear()
        override fun contains(element: K) = this@SimpleHashMap.containsKey(element)
        override fun containsAll(elements: Collection<K>) = this@SimpleHashMap.containsAllKeys(elements)
        override fun isEmpty() = this@SimpleHashMap.isEmpty()
        override fun iterator(): MutableIterator<K> = KeyIterator()
        override fun remove(element: K): Boolean {
            val index = this@SimpleHashMap.indexOfKey(element)
            if( index >= 0 ) {
                this@SimpleHashMap.removeAt(index)
                return true
            }
            return false
        }
        override fun removeAll(elements: Collection<K>): Boolean {
            // Only the change in size is reported, so keys that are missing or repeated in
            // elements have no effect.
            val cnt = this@SimpleHashMap.size
            for (elem in elements) {
                this@SimpleHashMap.remove(elem)
            }
            return cnt != this@SimpleHashMap.size
        }
        override fun retainAll(elements: Collection<K>) = this@SimpleHashMap.retainAllKeys(elements)
        override val size: Int get() = this@SimpleHashMap.size
        fun toArray(): Array<Any?> = Array(size) { index -> keyAt(index) }

        /**
         * Follows the Collection.toArray(T[]) contract: a large enough array is filled, otherwise
         * reflection makes a new array of the same component type. A longer array gets null just
         * past the last key: with length 5 and 3 keys, slot 3 becomes null and slot 4 is left as
         * it was.
         */
        fun <T> toArray(array: Array<T>): Array<T> {
            val count = this@SimpleHashMap.size
            var result = array
            if (result.size < count) {
                @Suppress("UNCHECKED_CAST")
                result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, count) as Array<T>
            }
            for (i in 0 until count) {
                @Suppress("UNCHECKED_CAST")
                result[i] = keyAt(i) as T
            }
            if (result.size > count) {
                @Suppress("UNCHECKED_CAST")
                (result as Array<T?>)[count] = null
            }
            return result
        }

        /**
         * Set equality means equal size plus containsAll; a NullPointerException or
         * ClassCastException raised while comparing counts as not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Set<*>) return false
            return try {
                @Suppress("UNCHECKED_CAST")
                size == other.size && containsAll(other as Collection<K>)
            } catch (ignored: NullPointerException) {
                false
            } catch (ignored: ClassCastException) {
                false
            }
        }

        override fun hashCode(): Int {
            // The Set contract requires the sum of the key hash codes, so this matches any equal
            // Set; a null key adds 0.
            var result = 0
            for (i in size - 1 downTo 0) {
                val key = keyAt(i)
                result += key.hashCode()
            }
            return result
        }
    }

    /**
     * Values may repeat, so contains and remove go through indexOfValue, and remove takes out a
     * single matching entry.
     */
    inner class ValueCollection : MutableCollection<V> {
        override fun add(element: V): Boolean = throw UnsupportedOperationException()
        override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
        override fun clear() = this@SimpleHashMap.clear()
        override fun contains(element: V) = this@SimpleHashMap.indexOfValue(element) >= 0
        override fun containsAll(elements: Collection<V>): Boolean {
            for( elem in elements ) {
                if( !contains(elem) ) {
                    return false
                }
            }
            return true
        }
        override fun isEmpty() = this@SimpleHashMap.isEmpty()
        override fun iterator(): MutableIterator<V> = ValueIterator()
        override fun remove(element: V): Boolean {
            val index = this@SimpleHashMap.indexOfValue(element)
            if( index >= 0 ) {
                this@SimpleHashMap.removeAt(index)
                return true
            }
            return false
        }

        /**
         * After removeAt, index and n step back so the same slot is checked again, since it now
         * holds the next entry. For values x, y, x and elements {x}, index 0 is removed, y is kept
         * at 0, the x now at 1 is removed, and the result is true.
         */
        override fun removeAll(elements: Collection<V>): Boolean {
            var ret = false
            var index = 0
            var n = this@SimpleHashMap.size
            while( index < n ) {
                if( elements.contains(valueAt(index))) {
                    this@SimpleHashMap.removeAt(index)
                    index--
                    n--
                    ret = true
                }
                index++
            }
            return ret
        }

        override fun retainAll(elements: Collection<V>): Boolean {
            // The same walk as removeAll with the test inverted: entries whose value is not in
            // elements are removed.
            var ret = false
            var index = 0
            var n = this@SimpleHashMap.size
            while( index < n ) {
                if( !elements.contains(valueAt(index))) {
                    this@SimpleHashMap.removeAt(index)
                    index--
                    n--
                    ret = true
                }
                index++
            }
            return ret
        }

        override val size: Int get() = this@SimpleHashMap.size

        fun toArray(): Array<Any?> = Array(size) { index -> valueAt(index) }

        fun <T> toArray(array: Array<T>): Array<T> {
            val count = this@SimpleHashMap.size
            var result = array
            if (result.size < count) {
                @Suppress("UNCHECKED_CAST")
                result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, count) as Array<T>
            }
            for (i in 0 until count) {
                @Suppress("UNCHECKED_CAST")
                result[i] = valueAt(i) as T
            }
            if (result.size > count) {
                @Suppress("UNCHECKED_CAST")
                (result as Array<T?>)[count] = null
            }
            return result
        }
    }

    // The iterator is itself the entry it returns, so entries are only valid until the next step
    inner class EntryIterator :
        MutableIterator<MutableMap.MutableEntry<K,V>>, MutableMap.MutableEntry<K,V> {
        /**
         * index is the last valid position, fixed at size - 1 when the iterator is made; lastIndex
         * is the current entry and starts at -1, before the first next. valid is true only between
         * a next and a remove.
         */
        var index: Int = this@SimpleHashMap.size - 1
        var lastIndex = -1
        var valid = false

        override fun equals(other: Any?): Boolean {
            // Each entry accessor throws IllegalStateException through check when there is no
            // current entry, for example before next or right after remove.
            check(valid) { "This container does not support retaining Map.Entry objects" }
            if (other !is Map.Entry<*,*>) {
                return false
            }
            return other.key == keyAt(lastIndex) && other.value == valueAt(lastIndex)
        }

        override val key: K
            get() {
                check(valid) { "This container does not support retaining Map.Entry objects" }
                return keyAt(lastIndex)
            }

        override val value: V
            get() {
                check(valid) { "This container does not support retaining Map.Entry objects" }
                return valueAt(lastIndex)
            }

        /**
         * With 3 entries, index is 2, so next runs three times, taking lastIndex from -1 to 2.
         */
        override fun hasNext(): Boolean = lastIndex < index

        override fun hashCode(): Int {
            check(valid) { "This container does not support retaining Map.Entry objects" }
            // The Map.Entry contract requires the XOR of the key and value hash codes; a null key
            // or value adds 0.
            return keyAt(lastIndex).hashCode() xor valueAt(lastIndex).hashCode()
        }

        override fun next(): MutableMap.MutableEntry<K,V> {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            lastIndex++
            valid = true
            return this
        }

        override fun remove() {
            if (!valid) {
                throw IllegalStateException()
            }
            // Both indices step back so the next call to next lands on the entry that moved into
            // this slot, and the end bound shrinks with the map; clearing valid makes a second
            // remove throw.
            removeAt(lastIndex)
            lastIndex--
            index--
            valid = false
        }

        override fun setValue(newValue: V): V {
            check(valid) { "This container does not support retaining Map.Entry objects" }
            return setValueAt(lastIndex, newValue)
        }

        override fun toString(): String {
            // It uses the guarded getters, so it also throws when there is no current entry.
            return key.toString() + "=" + value
        }
    }

    /**
     * IndexBasedIterator receives the size at creation. removeAt names the outer map explicitly
     * because a bare call would resolve to this override itself.
     */
    inner class ValueIterator : IndexBasedIterator<V>(size) {
        override fun get(index: Int) = valueAt(index)
        override fun removeAt(index: Int) {
            this@SimpleHashMap.removeAt(index)
        }
    }

    inner class KeyIterator : IndexBasedIterator<K>(size) {
        override fun get(index: Int) = keyAt(index)
        override fun removeAt(index: Int) {
            this@SimpleHashMap.removeAt(index)
        }
    }
}
