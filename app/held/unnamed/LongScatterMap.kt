/*
 * An open-addressing hash map from primitive Long keys to values, whose slot state lives in a
 * packed metadata array that sits beside the parallel keys and values arrays. Lookups mix the
 * key's hash, then split it into a 7-bit tag stored in metadata and a start offset masked by
 * capacity. Each probe step reads eight metadata bytes at once, matches the tag in all of them
 * with word-wide arithmetic, and checks only the matching slots' keys. The equality, hashing and
 * printing methods walk metadata group by group and visit full slots only. Nothing in this class
 * fills the arrays, so a subclass or caller must keep metadata, keys, values, capacity and size
 * consistent.
 */
package unnamed

abstract class LongScatterMap<V> {

    // Slot count minus one, used as the probe mask.
    @JvmField
    var capacity: Int = 0

    // Number of key-value pairs.
    @JvmField
    var size: Int = 0

    // Metadata bytes, one per slot, packed eight to a Long.
    // A byte below 0x80 marks a full slot holding the 7 low bits of the key's hash.
    @JvmField
    var metadata: LongArray = EmptyGroup

    @JvmField
    var keys: LongArray = EmptyLongArray

    @JvmField
    var values: Array<Any?> = EMPTY_OBJECTS

    operator fun contains(key: Long): Boolean {
        val hash = key.hashCode() * -862048943
        val hashMix = hash xor (hash shl 16)
        val hash2 = hashMix and 0x7f
        // capacity must be one less than a power-of-two slot count so that the AND acts as a
        // modulo; the start offset takes the mixed hash bits above the 7 used for the tag.
        val probeMask = capacity
        var probeOffset = (hashMix ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val m2 = metadata
            val slotIndex = probeOffset shr 3
            val slotOffset = (probeOffset and 7) shl 3
            // Read the 8 metadata bytes starting at probeOffset, which may span two Longs
            val low = m2[slotIndex] ushr slotOffset
            // Reads require metadata to hold one Long past slotIndex. When slotOffset is 0, shl 64
            // behaves as shl 0 on the JVM, so the sign-derived mask is 0 and drops that part.
            // Example: probeOffset 13 gives slotIndex 1 and slotOffset 40; the 3 upper bytes of
            // m2[1] become the low bytes, and m2[2] shl 24 fills the top 5.
            val group = ((m2[slotIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63)) or low
            // Bytes of the group equal to hash2 get their high bit set
            val x = (hash2 * 0x0101010101010101L) xor group
            // A flagged byte is only a candidate, because borrows can flag bytes above a real
            // match; the key comparison below settles it.
            var eqm = x.inv() and (x - 0x0101010101010101L) and 0x8080808080808080uL.toLong()
            while (eqm != 0L) {
                // Trailing zeros divided by 8 give the byte position in the group. Example: lowest
                // flag at bit 23 gives 2, so slot probeOffset+2, wrapped by the mask.
                val index = ((eqm.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (keys[index] == key) {
                    return index >= 0
                }
                // Clears the lowest flag so the next candidate in the same group is tried.
                eqm = eqm and (eqm - 1L)
            }
            // An empty slot in the group ends the probe
            if (group and (group.inv() shl 6) and 0x8080808080808080uL.toLong() != 0L) {
                return false
            }
            probeIndex += 8
            // The step grows by 8 each round, so offsets go o, o+8, o+24, o+48 and so on, all
            // masked to the table.
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    operator fun get(key: Long): V? {
        val hash = key.hashCode() * -862048943
        val hashMix = hash xor (hash shl 16)
        val hash2 = hashMix and 0x7f
        val probeMask = capacity
        var probeOffset = (hashMix ushr 7) and probeMask
        var probeIndex = 0
        // Stays -1 unless a stored key matches, so a missing key and a stored null value both
        // return null; contains tells them apart.
        var found = -1
        probe@ while (true) {
            val m2 = metadata
            val slotIndex = probeOffset shr 3
            val slotOffset = (probeOffset and 7) shl 3
            // Read the 8 metadata bytes starting at probeOffset, which may span two Longs
            val low = m2[slotIndex] ushr slotOffset
            val group = ((m2[slotIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63)) or low
            // Bytes of the group equal to hash2 get their high bit set
            val x = (hash2 * 0x0101010101010101L) xor group
            var eqm = x.inv() and (x - 0x0101010101010101L) and 0x8080808080808080uL.toLong()
            while (eqm != 0L) {
                val index = ((eqm.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (keys[index] == key) {
                    found = index
                    break@probe
                }
                eqm = eqm and (eqm - 1L)
            }
            // An empty slot in the group ends the probe
            if (group and (group.inv() shl 6) and 0x8080808080808080uL.toLong() != 0L) {
                break
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
        @Suppress("UNCHECKED_CAST")
        return if (found >= 0) values[found] as V? else null
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LongScatterMap<*>) {
            return false
        }
        // Equal sizes let the loop compare only this map's entries against other; other has no
        // room for extra keys.
        if (other.size != size) {
            return false
        }
        val k2 = keys
        val v2 = values
        val m2 = metadata
        // Scans groups 0 through size-2 only. Example: 3 metadata Longs give last = 1, so groups 0
        // and 1 are read.
        val last = m2.size - 2
        if (last >= 0) {
            var i = 0
            while (true) {
                var slots = m2[i]
                // Skip groups whose slots are all empty
                if ((slots.inv() shl 7) and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    // The last group only holds 7 slots
                    val bitCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // The low byte is the current slot, because slots is shifted right by 8
                        // after each one.
                        if (slots and 0xFFL < 0x80L) {
                            val index = (i shl 3) + j
                            val key = k2[index]
                            val value = v2[index]
                            if (value == null) {
                                // For a null value, other must also return null and actually hold
                                // the key, since get alone cannot separate the two.
                                if (other[key] != null || !other.contains(key)) {
                                    return false
                                }
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        slots = slots shr 8
                    }
                    if (bitCount != 8) {
                        return true
                    }
                }
                if (i == last) {
                    return true
                }
                i++
            }
        }

        return true
    }

    final override fun hashCode(): Int {
        val k2 = keys
        val v2 = values
        val m2 = metadata
        val last = m2.size - 2
        var result = 0
        if (last >= 0) {
            var i = 0
            while (true) {
                var slots = m2[i]
                // Skip groups whose slots are all empty
                if ((slots.inv() shl 7) and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    // The last group only holds 7 slots
                    val bitCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if (slots and 0xFFL < 0x80L) {
                            val index = (i shl 3) + j
                            val key = k2[index]
                            val value = v2[index]
                            val keyHash = key.hashCode()
                            // Summing per-entry terms makes the result independent of slot order,
                            // matching equals. A null value hashes to 0, and the Long hash folds
                            // the high and low 32 bits together.
                            result += value.hashCode() xor keyHash
                        }
                        slots = slots shr 8
                    }
                    if (bitCount != 8) {
                        return result
                    }
                }
                if (i == last) {
                    return result
                }
                i++
            }
        }
        return result
    }

    final override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = StringBuilder("{")

        // Counts entries already written so that ", " goes only between entries; this relies on
        // size equaling the number of full slots.
        var index = 0
        val k2 = keys
        val v2 = values
        val m2 = metadata
        val last = m2.size - 2
        if (last >= 0) {
            var i = 0
            while (true) {
                var slots = m2[i]
                // Skip groups whose slots are all empty
                if ((slots.inv() shl 7) and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    // The last group only holds 7 slots
                    val bitCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if (slots and 0xFFL < 0x80L) {
                            val index2 = (i shl 3) + j
                            val key = k2[index2]
                            var value: Any? = v2[index2]
                            s.append(key)
                            s.append("=")
                            // Printing the map itself would call this toString again, so the
                            // self-reference is replaced with a marker.
                            if (value === this) {
                                value = "(this)"
                            }
                            s.append(value)
                            index++
                            if (index < size) {
                                s.append(", ")
                            }
                        }
                        slots = slots shr 8
                    }
                    if (bitCount != 8) {
                        break
                    }
                }
                if (i == last) {
                    break
                }
                i++
            }
        }

        return s.append('}').toString()
    }
}
