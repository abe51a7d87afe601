/*
 * Looks up int keys in an open-addressing hash table, and compares, hashes and prints the map.
 * Each lookup scrambles the key into a 7-bit tag and a start slot, reads eight metadata bytes at
 * once, checks the key of every byte equal to the tag, and jumps further on until a group holds an
 * empty slot. keys and values share slot indices with the metadata bytes, so these arrays, mask
 * and size must be kept consistent by whatever fills them.
 */
package unnamed

/**
 * Base class for maps with int keys, kept in an open-addressing table whose slots are
 * described by metadata bytes packed eight to a long.
 */
public abstract class IntKeyMap<V> {
    @JvmField
    public var mask: Int = 0
    @JvmField
    public var size: Int = 0
    @JvmField
    public var metadata: LongArray = EmptyLongArray
    @JvmField
    public var keys: IntArray = EmptyIntArray
    @JvmField
    public var values: Array<V?> = EmptyObjectArray as Array<V?>


    /**
     * @return `true` if the map contains the key [k]
     */
    public operator fun contains(k: Int): Boolean {
        // hash2 keeps the low 7 bits as a tag and index takes the bits above, e.g. hash1 0x1234
        // gives tag 0x34 and, with mask 15, start slot 0x24 and 15 = 4.
        var hash1 = k.hashCode() * -862048943
        hash1 = hash1 xor (hash1 shl 16)
        val hash2 = hash1 and 0x7F
        var index = (hash1 ushr 7) and mask
        var probeOffset = 0

        while (true) {
            // Read the 8 metadata bytes of the group starting at index
            val metadataOffset = index shr 3
            // Slot index lies in long index/8 at bit (index%8)*8; the next long supplies the bytes
            // past its end, and the trailing and zeroes that part when the shift is 0, because a
            // Kotlin shl by 64 shifts by 0.
            val metadataShift = (index and 0x7) shl 3
            val lower = metadata[metadataOffset] ushr metadataShift
            val upper =
                (metadata[metadataOffset + 1] shl (64 - metadataShift)) and (-metadataShift.toLong() shr 63)
            val c = lower or upper
            // Bytes equal to the tag become zero here, e.g. 0x34 xor 0x34 = 0.
            val cDiff = c xor (hash2 * 0x0101010101010101L)

            // One high bit per byte of the group that matches the 7-bit hash
            var bitMask = (cDiff.inv() and (cDiff - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L)
            while (bitMask != 0L) {
                // Trailing zero bits divided by 8 give the matching byte's place in the group,
                // e.g. bit 23 means byte 2; adding index and masking wraps it onto a slot.
                val bitIndex = (bitMask.countTrailingZeroBits() shr 3) + index
                val keyIndex = bitIndex and mask
                if (keys[keyIndex] == k) {
                    return keyIndex >= 0
                }
                // A flag is only a tag match, so the key comparison decides; clearing the lowest
                // flag moves to the next candidate.
                bitMask = bitMask and (bitMask - 1)
            }

            // Stop once the group holds an empty slot
            val pY = c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (pY != 0L) {
                break
            }

            // The stride grows by 8 each round, so from slot 4 the group starts go 12, 28, 52
            // before masking.
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
        return false
    }

    /**
     * Same lookup as [contains].
     */
    public fun containsKeyFast(key: Int): Boolean {
        var hash1 = key.hashCode() * -862048943
        hash1 = hash1 xor (hash1 shl 16)
        val hash2 = hash1 and 0x7F
        var index = (hash1 ushr 7) and mask
        var probeOffset = 0

        while (true) {
            val metadataOffset = index shr 3
            val metadataShift = (index and 0x7) shl 3
            val lower = metadata[metadataOffset] ushr metadataShift
            val upper =
                (metadata[metadataOffset + 1] shl (64 - metadataShift)) and (-metadataShift.toLong() shr 63)
            val c = lower or upper
            val cDiff = c xor (hash2 * 0x0101010101010101L)

            var bitMask = (cDiff.inv() and (cDiff - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L)
            while (bitMask != 0L) {
                val bitIndex = (bitMask.countTrailingZeroBits() shr 3) + index
                val keyIndex = bitIndex and mask
                if (keys[keyIndex] == key) {
                    return keyIndex >= 0
                }
                bitMask = bitMask and (bitMask - 1)
            }

            val pY = c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (pY != 0L) {
                break
            }

            probeOffset += 8
            index = (index + probeOffset) and mask
        }
        return false
    }

    /**
     * Same probe as contains, but returns the slot's value; null comes back both for a missing key
     * and for a key stored with null, which equals tells apart with containsKeyFast.
     */
    public fun valueFor(k: Int): V? {
        var hash1 = k.hashCode() * -862048943
        hash1 = hash1 xor (hash1 shl 16)
        val hash2 = hash1 and 0x7F
        var index = (hash1 ushr 7) and mask
        var probeOffset = 0

        outer@ while (true) {
            val metadataOffset = index shr 3
            val metadataShift = (index and 0x7) shl 3
            val lower = metadata[metadataOffset] ushr metadataShift
            val upper =
                (metadata[metadataOffset + 1] shl (64 - metadataShift)) and (-metadataShift.toLong() shr 63)
            val c = lower or upper
            val cDiff = c xor (hash2 * 0x0101010101010101L)

            var bitMask = (cDiff.inv() and (cDiff - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L)
            while (bitMask != 0L) {
                val bitIndex = (bitMask.countTrailingZeroBits() shr 3) + index
                val keyIndex = bitIndex and mask
                if (keys[keyIndex] == k) {
                    return if (keyIndex >= 0) {
                        values[keyIndex]
                    } else {
                        null
                    }
                }
                bitMask = bitMask and (bitMask - 1)
            }

            val pY = c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (pY != 0L) {
                break
            }

            probeOffset += 8
            index = (index + probeOffset) and mask
        }
        return null
    }

    public val isNotEmpty: Boolean get() = size != 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntKeyMap<*>) return false
        if (other.size != size) return false
        val k = keys
        @Suppress("UNCHECKED_CAST")
        val v = values as Array<V>
        val m = metadata
        // The last long of metadata is not scanned.
        val lastIndex = m.size - 2
        for (i in 0..lastIndex) {
            var c = m[i]
            // A long is skipped when all eight bytes pass this test, which no full-slot byte does,
            // so skipped longs hold no entries.
            if (c and (c.inv() shl 7) and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80L) {
                // bitCount is 8 for every long before lastIndex and 7 at lastIndex: there
                // (0).inv() ushr 31 = 1, while any negative i - lastIndex inverts to a
                // non-negative value giving 0.
                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until bitCount) {
                    // c shifts right by 8 after each byte, so its low byte always describes slot
                    // j.
                    if ((c and 0xFFL) < 128L) {
                        val index = (i shl 3) + j
                        val key = k[index]
                        val value = v[index]
                        if (value == null) {
                            // A null stored value matches only if other also maps the key to null,
                            // so a non-null value or an absent key there fails.
                            if (other.valueFor(key) != null || !other.containsKeyFast(key)) {
                                return false
                            }
                        } else {
                            if (value != other.valueFor(key)) {
                                return false
                            }
                        }
                    }
                    c = c shr 8
                }
                if (bitCount != 8) return true
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val k = keys

        @Suppress("UNCHECKED_CAST")
        val v = values as Array<V>
        val m = metadata
        val lastIndex = m.size - 2
        var result = 0
        for (i in 0..lastIndex) {
            var c = m[i]
            if (c and (c.inv() shl 7) and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until bitCount) {
                    if ((c and 0xFFL) < 128L) {
                        val index = (i shl 3) + j
                        // Entries are summed, so the result does not depend on slot order; a null
                        // value adds just the key, e.g. key 5 with null adds 5.
                        result += k[index] xor (v[index]?.hashCode() ?: 0)
                    }
                    c = c shr 8
                }
                if (bitCount != 8) return result
            }
        }
        return result
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val s = StringBuilder()
        s.append('{')
        val k = keys

        @Suppress("UNCHECKED_CAST")
        val v = values as Array<V>
        val m = metadata
        val lastIndex = m.size - 2
        var kvIndex = 0
        for (i in 0..lastIndex) {
            var c = m[i]
            if (c and (c.inv() shl 7) and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until bitCount) {
                    if ((c and 0xFFL) < 128L) {
                        val index = (i shl 3) + j
                        s.append(k[index])
                        s.append("=")
                        val value = v[index]
                        // A value that is this map prints as (this), avoiding endless recursion
                        // into its own toString.
                        s.append(if (value === this) "(this)" else value)
                        // kvIndex counts entries written, so no separator follows the size-th one,
                        // e.g. {1=a, 2=b}.
                        kvIndex++
                        if (kvIndex < size) {
                            s.append(", ")
                        }
                    }
                    c = c shr 8
                }
                if (bitCount != 8) break
            }
        }
        s.append('}')
        return s.toString()
    }
}
