package unnamed

import java.util.ConcurrentModificationException

// The capacity argument is accepted but not used for preallocation.
class ArrayMap<K, V>(capacity: Int) {

    /**
     * Sorted ascending, with one hash per entry. Entry i keeps its key at keysValues[2i] and its
     * value at keysValues[2i + 1], so keysValues is twice as long as hashes.
     */
    @JvmField
    var hashes: IntArray = EMPTY_INTS
    @JvmField
    var keysValues: Array<Any?> = EMPTY_OBJECTS
    @JvmField
    var size = 0

    constructor() : this(0)

    operator fun get(key: K): V? {
        val index: Int = if (key == null) {
            indexOfNull()
        } else {
            indexOfKeyed(key.hashCode(), key)
        }
        // A hit at index 3 reads the value from slot 7.
        return if (index >= 0) keysValues[(index shl 1) + 1] as V? else null
    }

    /**
     * Returns the entry index, or the bitwise complement of the insertion point when the key is
     * absent. Equal hashes sit next to each other, so collisions are scanned both ways from the
     * binary-search hit.
     */
    fun indexOfKeyed(hash: Int, key: Any): Int {
        val N: Int = size
        if (N == 0) {
            return -1
        }
        var index: Int = binarySearch(hashes, N, hash)
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }
        // If the key at the returned index matches, that's what we want.
        if (key == keysValues[index shl 1]) {
            return index
        }
        // Search for a matching key after the index.
        var end: Int
        end = index + 1
        while (end < N && hashes[end] == hash) {
            if (key == keysValues[end shl 1]) return end
            end++
        }
        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == keysValues[i shl 1]) return i
            i--
        }
        // Key not found -- return negative value indicating where a
        // new entry for this key should go. We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return end.inv()
    }

    fun indexOfNull(): Int {
        val N = size
        if (N == 0) {
            return -1
        }
        // Null keys are stored under hash 0, so they share a chain with keys whose hashCode() is
        // 0. Each key in that chain must be checked.
        var index: Int = binarySearch(hashes, N, 0)
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }
        // If the key at the returned index matches, that's what we want.
        if (null == keysValues[index shl 1]) {
            return index
        }
        // Search for a null key after the index.
        var end: Int
        end = index + 1
        while (end < N && hashes[end] == 0) {
            if (null == keysValues[end shl 1]) return end
            end++
        }
        // Search for a null key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == keysValues[i shl 1]) return i
            i--
        }
        // Key not found -- return negative value indicating where a
        // new entry for this key should go. We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return end.inv()
    }

    /**
     * Returns the replaced value, or null on insert. A stored null value also returns null.
     */
    fun put(key: KeyValueTypes.Key?, value: KeyValueTypes.Value?): Any? {
        var hash: Int
        val index: Int
        var n = size
        if (key == null) {
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOfKeyed(hash, key)
        }
        if (index >= 0) {
            val realIndex = (index shl 1) + 1
            val old = keysValues[realIndex]
            keysValues[realIndex] = value
            return old
        }

        // The insertion point after the hash chain.
        val index2 = index.inv()

        if (n >= hashes.size) {
            // Capacity grows 0 to 4, then to 8, then by half. For example, 8 becomes 12 and 12
            // becomes 18.
            val newSize = if (n >= 8) {
                (n shr 1) + n
            } else if (n >= 4) {
                8
            } else {
                4
            }

            hashes = hashes.copyOf(newSize)
            keysValues = keysValues.copyOf(newSize shl 1)

            // A size change during the copy means another writer touched the map.
            if (n != size) {
                throw ConcurrentModificationException()
            }
        }

        if (index2 < n) {
            // Opens slot index2 by shifting later hashes one place and later key/value pairs two
            // places.
            System.arraycopy(hashes, index2, hashes, index2 + 1, n - index2)
            System.arraycopy(
              keysValues, index2 shl 1, keysValues, index2 + 1 shl 1,
              size - index2 shl 1
            )
        }

        // Checked again after shifting, because the arrays may have been replaced meanwhile.
        if (n != size || index2 >= hashes.size) {
            throw ConcurrentModificationException()
        }

        hashes[index2] = hash
        keysValues[index2 shl 1] = key
        keysValues[(index2 shl 1) + 1] = value
        size++
        return null
    }

    /**
     * A null value only matches when the other map actually holds the key, so a missing key is not
     * mistaken for a null mapping. NullPointerException or ClassCastException from either side
     * counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is ArrayMap<*, *>) {
                val otherMap = other as ArrayMap<Any?, Any?>
                if (size != otherMap.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key: K = keysValues[i shl 1] as K
                    val mine: V? = keysValues[(i shl 1) + 1] as V?
                    val theirs: Any? = otherMap[key]
                    if (mine == null) {
                        val otherIndex = if (key == null) otherMap.indexOfNull() else otherMap.indexOfKeyed(key.hashCode(), key)
                        if (theirs != null || otherIndex < 0) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key: K = keysValues[i shl 1] as K
                    val mine: V? = keysValues[(i shl 1) + 1] as V?
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } else {
                return false
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return true
    }

    /**
     * The sum of key hash xor value hash over all entries, as java.util.Map.hashCode defines it. A
     * null key and a null value each count as 0, so the result does not depend on entry order.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        val array = keysValues
        var result = 0
        var i = 0
        var v = 1
        val s: Int = size
        while (i < s) {
            val value: Any? = array[v]
            result += hashes[i] xor (value?.hashCode() ?: 0)
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // Sized at 28 chars per entry, so 3 entries start at 84.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key: Any? = keysValues[i shl 1]
            // A map that contains itself prints a marker instead of recursing without end.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value: Any? = keysValues[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
