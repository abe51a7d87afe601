/*
 * Looks up, compares, hashes and prints the map. indexOf finds a key's slot and serves get,
 * containsNull and equals, while equals, hashCode and toString walk metadata group by group and
 * visit only full slots. keys and values are parallel arrays read at the same slot index. size
 * must match the number of full slots, because count and toString rely on it.
 */
package unnamed

/**
 * Open-addressing map from object keys to int values. Each slot has one control
 * byte in [metadata]; control bytes are read in groups of eight.
 */
abstract class ObjectIntScatterMap<K> {
    /**
     * Slot indexes are reduced with this mask, so probes wrap back to 0.
     */
    @JvmField
    var tableMask = 0

    @JvmField
    var size = 0

    /**
     * The lowest byte of each long is the lowest slot; a byte below 128 marks a full slot.
     */
    @JvmField
    var metadata: LongArray = MetadataArrays.EMPTY_GROUP

    @JvmField
    var keys: Array<Any?> = ObjectArrays.EMPTY

    @JvmField
    var values: IntArray = IntArrays.EMPTY

    @Suppress("UNCHECKED_CAST")
    fun containsNull(): Boolean = indexOf(null as K) >= 0

    fun indexOf(key: K): Int {
        var probeOffset = 0
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits of spread become h2, and the bits above it pick the first probe index.
        // For example, spread 300 gives h2 44 and a probe starting at 2.
        val h2 = spread and 0x7f
        val mask = tableMask
        var probeIndex = spread ushr 7
        // The loop ends only on a key match or on a group holding an empty slot, so the table must
        // always keep one.
        while (true) {
            val index = probeIndex and mask
            val metadata = this.metadata
            // For example, index 13 gives slot 1 and shift 40, so low starts at byte 5 of
            // metadata[1].
            val slot = index shr 3
            val shift = (index and 7) shl 3
            // The next-long term below is masked to zero when shift is 0, since a JVM shift by 64
            // acts as a shift by 0. metadata[slot + 1] must exist.
            val low = metadata[slot] ushr shift
            // Eight control bytes starting at index, read across two longs
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // The xor zeroes every byte of group equal to h2, and the next line marks those bytes.
            // A marked byte may be a false hit, so the key comparison decides.
            val matches = (h2 * 72340172838076673L) xor group
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                // Byte position in the group plus index, wrapped by mask. For example, index 14,
                // mask 15 and byte 3 give slot 1.
                val found = ((java.lang.Long.numberOfTrailingZeros(candidates) shr 3) + index) and mask
                if (keys[found] == key) {
                    return found
                }
                candidates = candidates and (candidates - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return -1
            }
            // Steps grow by 8 each round, so from index 0 the probe visits 8, 24 and 48 before
            // masking.
            probeOffset += 8
            probeIndex = index + probeOffset
        }
    }

    fun get(key: K): Int {
        val index = indexOf(key)
        if (index < 0) {
            throw NoSuchElementException("There is no key $key in the map")
        }
        return values[index]
    }

    fun count(): Int = size

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectIntScatterMap<*>) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as ObjectIntScatterMap<Any?>
        // With equal sizes, finding every key of this map in the other with the same value is
        // enough.
        if (otherMap.count() != count()) {
            return false
        }
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        // With fewer than two longs in metadata, nothing is scanned and the maps count as equal.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A group is skipped whole when every control byte has its high bit set and its
                // low bit clear, since none of them is then full.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // The last group is scanned for seven slots only
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val otherIndex = otherMap.indexOf(key)
                            if (otherIndex < 0 || values[index] != otherMap.values[otherIndex]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group gives seven, so this ends the walk after that group.
                    if (bitCount != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    /**
     * The sum ignores slot order, so maps that are equal hash alike.
     */
    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        var hashCode = 0
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            hashCode += value.hashCode() xor (key?.hashCode() ?: 0)
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        return hashCode
                    }
                }
                if (i == lastIndex) {
                    return hashCode
                }
                i++
            }
        }
        return hashCode
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val builder = StringBuilder("{")
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var written = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            var key: Any? = keys[index]
                            val value = values[index]
                            if (key === this) {
                                key = "(this)"
                            }
                            builder.append(key)
                            builder.append("=")
                            builder.append(value)
                            written++
                            if (written < size) {
                                builder.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return builder.append('}').toString()
    }
}
