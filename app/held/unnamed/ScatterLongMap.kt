/*
 * Read side of an open-addressing hash map from keys to primitive longs, held in parallel arrays.
 * Metadata packs one byte per slot, eight to a Long, while keys and values share slot indexes.
 * indexOf scans eight metadata bytes at a time for the key's 7-bit tag and confirms a hit with
 * equals; getValue and equals build on it. equals, hashCode and toString walk the metadata word by
 * word and visit each slot whose byte is below 0x80. Subclasses fill the arrays and count.
 */
package unnamed

abstract class ScatterLongMap<K> {
    var capacityMask = 0

    var metadata = EmptyLongArray
    var keys: Array<Any?> = EmptyObjectArray
    var values = LongArrays.EMPTY_LONG_ARRAY

    var count = 0
        internal set

    fun indexOf(key: K?): Int {
        var probeIndex = 0
        // The scrambled hash is split in two: its low 7 bits are the tag stored in metadata, and
        // the bits above pick where probing starts.
        val hash1 = key.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hash2 = hash and 0x7f
        val mask = capacityMask
        var probeOffset = hash ushr 7

        // Open addressing over groups of 8 metadata bytes
        while (true) {
            val start = probeOffset and mask
            val metadata = metadata
            val wordIndex = start shr 3
            val shift = (start and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            // Reads eight bytes from any byte position: start 10 gives word 1 and shift 16, so
            // word 1 supplies bytes 10 to 15 and word 2 supplies bytes 16 and 17. The sign-derived
            // mask is zero when shift is 0, because a Long shift by 64 acts as a shift by 0 and
            // would merge in the whole next word.
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val match = (hash2 * 0x0101010101010101L) xor group
            // Xor with the tag in every byte zeroes the matching bytes, and this sets the high bit
            // of zero bytes; it can flag extra bytes, so each candidate is confirmed by key.
            var candidates = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (candidates != 0L) {
                // Bit position divided by 8 gives the byte offset: bit 23 gives offset 2, so the
                // slot is start + 2, wrapped by the mask.
                val index = ((candidates.countTrailingZeroBits() shr 3) + start) and mask
                if (keys[index] == key) {
                    return index
                }
                candidates = candidates and (candidates - 1L)
            }
            // An empty slot in the group ends the search
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            // Steps grow by 8 each round, so groups start at offsets 0, 8, 24 and 48 from the
            // first.
            probeIndex += 8
            probeOffset = start + probeIndex
        }
    }

    fun getValue(key: K?): Long {
        val index = indexOf(key)
        if (index < 0) {
            throw NoSuchElementException("There is no key $key in the map")
        }
        return values[index]
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterLongMap<*>) return false

        if (other.count != count) {
            return false
        }

        @Suppress("UNCHECKED_CAST")
        other as ScatterLongMap<Any?>

        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every word before lastIndex holds 8 slots. At i == lastIndex the inverted
                    // difference is -1 and its sign bit gives 1, so only 7 bytes are read and the
                    // walk ends there.
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val otherIndex = other.indexOf(key)
                            // With equal counts, finding every entry of this map in the other with
                            // the same value is enough.
                            if (otherIndex < 0 || values[index] != other.values[otherIndex]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) {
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

    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var hash = 0
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // Summing per-entry hashes makes the result independent of slot order,
                            // so equal maps hash equally whatever their layout.
                            hash += (key?.hashCode() ?: 0) xor value.hashCode()
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return hash
    }

    override fun toString(): String {
        if (count == 0) {
            return "{}"
        }
        val s = StringBuilder()
        s.append('{')

        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var index = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val slotIndex = (i shl 3) + j
                            val value = values[slotIndex]
                            // A map stored as its own key prints as "(this)" rather than recursing
                            // into toString.
                            val key = if (keys[slotIndex] === this) "(this)" else keys[slotIndex]
                            s.append(key)
                            s.append("=").append(value)
                            if (++index < count) s.append(", ")
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        s.append('}')

        return s.toString()
    }
}
