/*
 * Holds Ints in open-addressed slots, with one control byte per slot packed eight to a Long.
 * contains compares eight control bytes with a 7-bit tag in one arithmetic step. equals, hashCode
 * and toString share one scan of the full slots, whose control byte has its top bit clear.
 */
package unnamed

private const val BitmaskLsb = 0x0101010101010101L
private const val BitmaskMsb = -0x7f7f7f7f7f7f7f80L

internal abstract class IntHashSet {
    /**
     * Every probe offset and slot index is reduced with and mask, so it must cover exactly the
     * valid slot indices.
     */
    var mask = 0x0
    var size = 0
    var control: LongArray = GroupMetadata.EMPTY
    var slots: IntArray = IntArrays.EMPTY

    // Probes the control bytes one group of eight slots at a time.
    operator fun contains(element: Int): Boolean {
        // The multiply scatters the bits, and the xor with a 16-bit left shift mixes the low half
        // into the high half.
        val scrambled = element.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        // The low 7 bits form the tag compared with control bytes, and the bits above them pick
        // the starting slot.
        val h2 = hash and 0x7f
        var offset = (hash ushr 7) and mask
        var step = 0
        while (true) {
            // Reads the eight control bytes that start at slot offset, even when offset is not a
            // multiple of 8, by joining two words. For offset 8 the shift into the second word
            // would be 64, which the JVM treats as 0, so the mask -(0) shr 63 = 0 drops that word.
            // For offset 13 the shift is 40 and the mask -1 keeps it.
            val group =
                control[offset shr 3] ushr ((offset and 0x7) shl 3) or
                    (control[(offset shr 3) + 1] shl (64 - ((offset and 0x7) shl 3))).let {
                        it and (-((offset and 0x7) shl 3).toLong() shr 63)
                    }
            // The xor turns each byte equal to h2 into zero, and the next line sets the top bit of
            // each zero byte. False hits can occur, so slots confirms each one.
            val probe = (h2 * BitmaskLsb) xor group
            var matches = probe.inv() and (probe - BitmaskLsb) and BitmaskMsb
            while (matches != 0L) {
                // countTrailingZeroBits shr 3 is the byte position of the lowest match: 16
                // trailing zeros give byte 2, which is slot offset + 2.
                val i = offset + (matches.countTrailingZeroBits() shr 3) and this.mask
                if (slots[i] == element) {
                    return i >= 0
                }
                matches = matches and (matches - 0x1L)
            }
            // A control byte with its top bit set and bit 1 clear ends the probe chain, so the
            // element is absent.
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return false
            }
            // Step grows by 8 each round, so the next group starts 8, 16, 24 slots after the
            // previous one.
            step += 0x8
            offset = (offset + step) and mask
        }
    }

    val isNotEmpty: Boolean
        get() = size != 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntHashSet) return false
        // With equal sizes, finding every full slot of this set in other proves that the two sets
        // match.
        if (other.size != size) return false
        val slots = slots
        val control = control
        var counter = control.size - 2
        if (counter >= 0) {
            var i = 0
            done@ while (true) {
                var group = control[i]
                // Skips a word whose eight bytes all have the top bit set and bit 0 clear, since
                // it holds no full slot.
                if ((group.inv() shl 7) and group and BitmaskMsb != BitmaskMsb) {
                    // s is 8 before word counter and 7 at it, because (i - counter).inv() is
                    // negative only when i equals counter.
                    var s = 8 - (i - counter).inv().ushr(31)
                    var index = 0
                    while (index < s) {
                        if ((group and 0xFFL) < 128L && !other.contains(slots[(i shl 3) + index])) {
                            return false
                        }
                        group = group shr 8
                        ++index
                    }
                    if (s != 8) break@done
                }
                if (i == counter) break
                ++i
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // A sum of element hashes does not depend on slot order, so equal sets hash alike.
        var result = 0
        val slots = slots
        val control = control
        var counter = control.size - 2
        if (counter >= 0) {
            var i = 0
            done@ while (true) {
                var group = control[i]
                if ((group.inv() shl 7) and group and BitmaskMsb != BitmaskMsb) {
                    var s = 8 - (i - counter).inv().ushr(31)
                    var index = 0
                    while (index < s) {
                        if ((group and 0xFFL) < 128L) {
                            result += slots[(i shl 3) + index].hashCode()
                        }
                        group = group shr 8
                        ++index
                    }
                    if (s != 8) break@done
                }
                if (i == counter) break
                ++i
            }
        }
        return result
    }

    override fun toString(): String {
        // Elements appear in slot order, for example [3, 7]; an empty set gives [].
        val sb = StringBuilder()
        sb.append("[")
        var element: Int
        var count = 0
        val slots = slots
        val control = control
        var counter = control.size - 2
        if (counter >= 0) {
            var i = 0
            done@ while (true) {
                var group = control[i]
                if ((group.inv() shl 7) and group and BitmaskMsb != BitmaskMsb) {
                    var s = 8 - (i - counter).inv().ushr(31)
                    var index = 0
                    while (index < s) {
                        if ((group and 0xFFL) < 128L) {
                            element = slots[(i shl 3) + index]
                            if (count == -1) {
                                sb.append("...")
                                return sb.toString()
                            }
                            if (count != 0) sb.append(", ")
                            sb.append(element)
                            count++
                        }
                        group = group shr 8
                        ++index
                    }
                    if (s != 8) break
                }
                if (i == counter) break
                ++i
            }
        }
        sb.append("]")
        return sb.toString()
    }
}
