/*
 * Maps Long keys to values by open addressing: metadata packs one control byte per slot, eight to
 * a Long, beside parallel keys and values arrays. set splits the key's hash into a probe start and
 * a 7-bit tag, scans eight control bytes at once and compares keys only on tag matches. A new key
 * takes the first empty or deleted slot on its path. Once growthLeft is spent, set either compacts
 * deleted slots in place or grows the table and reinserts every entry.
 */
package unnamed

import kotlin.math.max

// The top bit of each of the eight control bytes in a group (0x8080808080808080)
private const val HIGH_BITS = -0x7f7f7f7f7f7f7f80L

class LongKeyHashMap<V> : LongScatterMap<V>() {
    /**
     * Counts the empty 0x80 slots that can still be filled before set compacts or grows; reusing a
     * deleted slot leaves it unchanged.
     */
    var growthLeft = 0

    /**
     * Probes from hash1 and mask, jumping 8, then 16, then 24 slots between groups, and returns
     * the first empty or deleted slot.
     */
    fun findEmptySlot(hash1: Int): Int {
        val mask = capacityMask
        var probeIndex = hash1 and mask
        var probeOffset = 0
        while (true) {
            val table = metadata
            val slotGroup = probeIndex shr 3
            val bitOffset = (probeIndex and 7) shl 3
            // Eight control bytes starting at probeIndex, spread over two longs when unaligned
            val low = table[slotGroup] ushr bitOffset
            // For probeIndex 13, word 1 shifted right by 40 gives slots 13 to 15, and word 2
            // shifted left by 24 gives slots 16 to 20. At bitOffset 0 a shift by 64 acts as 0 on
            // the JVM, so the sign mask zeroes that half.
            val group = ((table[slotGroup + 1] shl (64 - bitOffset)) and ((-bitOffset.toLong()) shr 63)) or low
            // A byte is free when its top bit is set and its lowest bit is clear: 0x80 and 0xFE
            // pass, while the sentinel 0xFF and tags 0 to 127 fail.
            val emptyMask = group and (group.inv() shl 7) and HIGH_BITS
            if (emptyMask != 0L) {
                // Trailing zeros divided by 8 give the byte number: with bit 23 set, the slot is
                // probeIndex + 2.
                return (probeIndex + (emptyMask.countTrailingZeroBits() shr 3)) and mask
            }

            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and mask
        }
    }

    fun allocateTable(capacity: Int) {
        val newCapacity = if (capacity > 0) {
            max(7, enclosingPowerOfTwo(capacity))
        } else {
            0
        }
        capacityMask = newCapacity

        val newMetadata: LongArray
        if (newCapacity == 0) {
            newMetadata = Empty
        } else {
            // Rounded to whole Longs: capacity 7 gives (22 and -8) shr 3 = 2 words.
            newMetadata = LongArray(((newCapacity + 15) and 7.inv()) shr 3)
            fillEmpty(newMetadata)
        }
        metadata = newMetadata

        // Set the sentinel byte that ends the table
        val lastIndex = newCapacity shr 3
        val sentinel = 255L shl ((newCapacity and 7) shl 3)
        newMetadata[lastIndex] = (newMetadata[lastIndex] and sentinel.inv()) or sentinel

        growthLeft = usableCapacity(capacityMask) - size

        keys = LongArray(newCapacity)
        values = arrayOfNulls(newCapacity)
    }

    operator fun set(key: Long, value: SlotValue) {
        // hash1, the upper 25 bits of the spread, picks where probing starts; hash2, its low 7
        // bits, is the tag stored in a full slot's control byte.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val hash1 = spread ushr 7
        val hash2 = spread and 0x7f
        val mask = capacityMask
        var probeIndex = hash1 and mask
        var probeOffset = 0
        var index: Int

        probe@ while (true) {
            val probeTable = metadata
            val slotGroup = probeIndex shr 3
            val bitOffset = (probeIndex and 7) shl 3
            val low = probeTable[slotGroup] ushr bitOffset
            val group = ((probeTable[slotGroup + 1] shl (64 - bitOffset)) and ((-bitOffset.toLong()) shr 63)) or low
            val hash2Bits = hash2.toLong()
            val diff = group xor (hash2Bits * 72340172838076673L)
            // XOR zeroes the bytes equal to hash2, and this expression marks zero bytes. A mark is
            // only a candidate, so the keys are still compared.
            var matches = diff.inv() and (diff - 72340172838076673L) and HIGH_BITS

            while (matches != 0L) {
                index = (probeIndex + (matches.countTrailingZeroBits() shr 3)) and mask
                // An existing key exits with its index and skips the size and growth updates, so
                // only the value changes.
                if (keys[index] == key) {
                    break@probe
                }
                matches = matches and (matches - 1L)
            }

            // No empty slot in this group: keep probing
            if (((group.inv() shl 6) and group and HIGH_BITS) == 0L) {
                probeOffset += 8
                probeIndex = (probeIndex + probeOffset) and mask
                continue
            }

            // The key is absent, so it takes the first free slot from the start of the path, which
            // may lie before this group or be a deleted slot.
            index = findEmptySlot(hash1)
            // Control byte 0x80 marks an empty slot, 0xFE a deleted one
            if (growthLeft == 0 &&
                ((metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != 254L
            ) {
                val currentMask = capacityMask
                // Compacts only above 8 slots with at most 25/32 of them live: capacity 127 allows
                // 99 entries, as 99 * 32 = 3168 <= 3175. Unsigned math keeps the products from
                // overflowing Int.
                if (currentMask > 8 && size.toULong() * 32UL <= currentMask.toULong() * 25UL) {
                    // Few live entries: reclaim deleted slots in place
                    val table = metadata
                    val capacity = capacityMask
                    val keyArray = keys
                    val valueArray = values
                    prepareRehashMetadata(table, capacity)
                    var swapIndex = -1
                    var slot = 0
                    while (slot != capacity) {
                        val entryGroup = slot shr 3
                        val entryShift = (slot and 7) shl 3
                        val control = (table[entryGroup] shr entryShift) and 0xFFL
                        // From here on, 0xFE marks an entry still to be placed and 0x80 a free
                        // slot, which is remembered in swapIndex for swaps.
                        if (control == 128L) {
                            swapIndex = slot
                            slot++
                            continue
                        }
                        if (control != 254L) {
                            slot++
                            continue
                        }

                        // Must match the hashing in set, or compacted entries would leave their
                        // probe paths.
                        val entryHash = keyArray[slot].hashCode() * -862048943
                        val entrySpread = entryHash xor (entryHash shl 16)
                        val entryHash1 = entrySpread ushr 7
                        val target = findEmptySlot(entryHash1)
                        val probeStart = entryHash1 and capacity
                        // Checks for the same 8-slot window of the probe path: start 10, slot 13
                        // and target 11 give 3/8 = 1/8 = 0, so the entry stays.
                        if (((target - probeStart) and capacity) / 8 == ((slot - probeStart) and capacity) / 8) {
                            // Already in the right group: only restore its control byte
                            table[entryGroup] = ((entrySpread and 0x7f).toLong() shl entryShift) or
                                (table[entryGroup] and (255L shl entryShift).inv())
                            // Keeps the last word's low seven bytes equal to slots 0 to 6, with
                            // top byte 0x80, for group reads that run past the sentinel.
                            table[table.size - 1] = (table[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            slot++
                            continue
                        }

                        val targetGroup = target shr 3
                        val targetBits = table[targetGroup]
                        val targetShift = (target and 7) shl 3
                        // An empty target takes the entry, and the emptied slot becomes the next
                        // swap slot.
                        if (((targetBits shr targetShift) and 0xFFL) == 128L) {
                            table[targetGroup] = (targetBits and (255L shl targetShift).inv()) or
                                ((entrySpread and 0x7f).toLong() shl targetShift)
                            table[entryGroup] = (table[entryGroup] and (255L shl entryShift).inv()) or
                                (128L shl entryShift)
                            keyArray[target] = keyArray[slot]
                            keyArray[slot] = 0L
                            valueArray[target] = valueArray[slot]
                            valueArray[slot] = null
                            swapIndex = slot
                        } else {
                            table[targetGroup] = (targetBits and (255L shl targetShift).inv()) or
                                ((entrySpread and 0x7f).toLong() shl targetShift)
                            if (swapIndex == -1) {
                                swapIndex = findFreeSlot(table, slot + 1, capacity)
                            }
                            // Swap through a free slot and revisit this one
                            keyArray[swapIndex] = keyArray[target]
                            keyArray[target] = keyArray[slot]
                            keyArray[slot] = keyArray[swapIndex]
                            valueArray[swapIndex] = valueArray[target]
                            valueArray[target] = valueArray[slot]
                            valueArray[slot] = valueArray[swapIndex]
                            // The target's entry was parked in the swap slot and then moved here,
                            // so this slot is handled again.
                            slot--
                        }
                        table[table.size - 1] = (table[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                        slot++
                    }
                    growthLeft = usableCapacity(capacityMask) - size
                } else {
                    // Grow the table and move every live entry over
                    val newCapacity = nextCapacity(capacityMask)
                    val oldMetadata = metadata
                    val oldKeys = keys
                    val oldValues = values
                    val oldCapacity = capacityMask
                    // The old arrays are captured first because allocateTable replaces the fields
                    // that findEmptySlot reads.
                    allocateTable(newCapacity)
                    val newMetadata = metadata
                    val newKeys = keys
                    val newValues = values
                    val newMask = capacityMask
                    for (oldIndex in 0 until oldCapacity) {
                        // Tags 0 to 127 mark full slots; empty, deleted and sentinel bytes are all
                        // 128 or more.
                        if (((oldMetadata[oldIndex shr 3] shr ((oldIndex and 7) shl 3)) and 0xFFL) < 128L) {
                            val oldKey = oldKeys[oldIndex]
                            val oldHash = oldKey.hashCode() * -862048943
                            val oldSpread = oldHash xor (oldHash shl 16)
                            val target = findEmptySlot(oldSpread ushr 7)
                            val targetGroup = target shr 3
                            val targetShift = (target and 7) shl 3
                            val control = (newMetadata[targetGroup] and (255L shl targetShift).inv()) or
                                ((oldSpread and 0x7f).toLong() shl targetShift)
                            newMetadata[targetGroup] = control
                            // Also writes the word to its mirror: with mask 15, index 3 gives ((3
                            // - 7) and 15) + 7 = 19, which is word 2, while index 10 gives word 1
                            // itself.
                            newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = control
                            newKeys[target] = oldKey
                            newValues[target] = oldValues[oldIndex]
                        }
                    }
                }
                index = findEmptySlot(hash1)
            }

            size++
            val growth = growthLeft
            val table = metadata
            val entryGroup = index shr 3
            val entryBits = table[entryGroup]
            val entryShift = (index and 7) shl 3
            // Only filling an empty 0x80 slot uses growth; a reused deleted slot does not.
            growthLeft = growth - if (((entryBits shr entryShift) and 0xFFL) != 128L) 0 else 1
            val currentMask = capacityMask
            // Set the primary control byte and its mirrored copy
            val control = (entryBits and (255L shl entryShift).inv()) or (hash2Bits shl entryShift)
            table[entryGroup] = control
            table[(((index - 7) and currentMask) + (currentMask and 7)) shr 3] = control
            break
        }

        keys[index] = key
        values[index] = value
    }
}
