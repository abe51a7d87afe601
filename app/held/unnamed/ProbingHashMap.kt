package unnamed

abstract class ProbingHashMap<K, V> {
    // Number of entries in the map
    var size: Int = 0

    // Mask that wraps probe offsets into the slot range
    var mask = 0

    // One control byte per slot, packed eight to a long
    var controlBytes: LongArray = EmptyLongArray

    // Keys and values share the empty array until storage is allocated
    var keys: Array<Any?> = EmptyObjectArray
    var values: Array<Any?> = keys

    fun containsKey(key: K): Boolean = findFirstIndex(key) >= 0

    operator fun get(key: K): V? {
        val index = findFirstIndex(key)
        if (index >= 0) {
            @Suppress("UNCHECKED_CAST")
            return values[index] as V
        }
        return null
    }

    // Probes the control bytes group by group and returns the slot holding [key], or -1
    private inline fun findFirstIndex(key: K): Int {
        // A null key hashes as 0. The low 7 bits of the spread become the tag, and the remaining
        // bits pick the starting offset.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val tag = spread and 0x7f
        val probeMask = mask
        var probeOffset = (spread ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = controlBytes
            val slot = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // Joins two longs so the group starts at probeOffset. When shift is 0, the mask drops
            // the upper word; shifting by 64 on the JVM would shift by 0 and merge the whole next
            // word.
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[slot] ushr shift)
            val matches = tag * 72340172838076673L xor group
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                // The trailing zero count divided by 8 gives the byte position inside the group.
                // For example, bit 23 is byte 2, which is slot probeOffset+2 after masking.
                val index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                // A byte match only nominates a slot; the key comparison decides.
                if (keys[index] == key) {
                    return index
                }
                candidates = candidates and (candidates - 1L)
            }
            // A group that holds an empty slot ends the probe sequence
            if (group and (group.inv() shl 6) and -9187201950435737472L != 0L) {
                return -1
            }
            probeIndex += 8
            // The step grows by 8 each round. With mask 31 and start 5, the offsets are 13, 29 and
            // then 21.
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    // Calls [block] with the index of every occupied slot
    private inline fun forEachIndexed(block: (index: Int) -> Unit) {
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                // Every word yields 8 bytes except the last, where i equals lastIndex and only 7
                // bytes are read before returning.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A byte below 0x80 marks an occupied slot. Word 2, byte 3 is slot 19.
                    if (slot and 0xFFL < 0x80L) {
                        block((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return
            }
        }
    }

    /**
     * Returns `true` if this and the [other] maps are equal. The maps are considered equal
     * if and only if they have the same number of key-value pairs and if all the key-value
     * pairs in this map are also in the [other] map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ProbingHashMap<*, *>) {
            return false
        }
        other as ProbingHashMap<K, V>

        if (other.size != size) {
            return false
        }

        forEachIndexed { i -> val key = keys[i] as K
            val otherValue = values[i]

            // A null result from get can also mean the key is absent, so containsKey is needed to
            // tell the two apart.
            if (otherValue == null) {
                if (other[key] != null || !other.containsKey(key)) {
                    return false
                }
            } else if (otherValue != other[key]) {
                return false
            }
        }

        return true
    }

    /**
     * Returns the sum over all entries of the key hash code xor the value hash code.
     */
    override fun hashCode(): Int {
        var result = 0
        forEachIndexed { i ->
            result += keys[i].hashCode() xor values[i].hashCode()
        }
        return result
    }

    /**
     * Returns the string representation of this map.
     */
    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = StringBuilder().apply { append('{') }
        var index = 0
        forEachIndexed { i ->
            s.run {
                // A map that contains itself prints "(this)" instead of recursing without end.
                append(if (keys[i] === this@ProbingHashMap) "(this)" else keys[i])
                append('=')
                append(if (values[i] === this@ProbingHashMap) "(this)" else values[i])
                // The separator goes only before the next entry, so no trailing comma appears.
                if (++index < size) {
                    append(',')
                    append(' ')
                }
            }
        }
        s.append('}')

        return s.toString()
    }
}
