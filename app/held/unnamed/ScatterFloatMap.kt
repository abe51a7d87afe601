/*
 * Open-addressing hash map from keys to primitive floats. Each slot has one metadata byte, packed
 * eight to a Long. A byte below 0x80 marks a full slot and holds seven hash bits; 0x80 marks
 * empty, 0xFE deleted, and 0xFF is the sentinel after the last slot. Probing reads eight bytes at
 * once, tests them with bitwise tricks and uses capacity as the wrap mask. allocateStorage builds
 * the arrays and clear resets them. putAll copies entries in, and when growthLeft runs out it
 * first rehashes in place or grows the table.
 */
package unnamed

// 0x8080808080808080: the high bit of every byte in a metadata group
private const val GROUP_MSB_MASK: Long = -0x7f7f7f7f7f7f7f80L

// The low bit of every byte in a metadata group
private const val GROUP_LSB_MASK: Long = 0x0101010101010101L

public class ScatterFloatMap<K> : BaseScatterFloatMap<K>() {
    /**
     * Number of empty slots that may still be filled before the table must be rehashed or grown.
     * Reusing a deleted slot does not consume it.
     */
    var growthLeft: Int = 0

    init {
        allocateStorage(unloadedCapacity(6))
    }

    public fun allocateStorage(newCapacity: Int) {
        // Any positive request yields at least 7 slots; zero or less shares EmptyGroup.
        val normalized = if (newCapacity > 0) maxOf(7, normalizeCapacity(newCapacity)) else 0
        capacity = normalized
        val newMetadata: LongArray
        if (normalized == 0) {
            newMetadata = EmptyGroup
        } else {
            // Room for every slot, the sentinel and a copy of the first group, rounded up to whole
            // Longs. With 7 slots, (7 + 15) and 7.inv() is 16, giving 2 Longs: bytes 0 to 6 are
            // slots, byte 7 is the sentinel, and bytes 8 to 14 mirror the first group.
            newMetadata = LongArray(((normalized + 15) and 7.inv()) shr 3)
            markAllEmpty(newMetadata)
        }
        metadata = newMetadata
        // Write the sentinel byte that follows the last slot
        val sentinelIndex = normalized shr 3
        val sentinelMask = 0xFFL shl ((normalized and 7) shl 3)
        newMetadata[sentinelIndex] = (newMetadata[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        // The new arrays are empty, so any size carried in is subtracted from the budget.
        growthLeft = loadedCapacity(capacity) - size
        keys = arrayOfNulls(normalized)
        values = FloatArray(normalized)
    }

    /** Returns the first empty or deleted slot on the probe sequence of [hash1]. */
    public fun findInsertIndex(hash1: Int): Int {
        // capacity doubles as the bit mask that wraps probe offsets.
        val probeMask = capacity
        var probeOffset = hash1 and probeMask
        var probeIndex = 0
        // The loop ends only when some group holds an empty or deleted slot, so callers must leave
        // at least one.
        while (true) {
            val groupMetadata = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = groupMetadata[groupIndex] ushr shift
            // The eight bytes from probeOffset may span two Longs. low holds the bytes up to the
            // end of the first word, and the shifted next word fills the rest. Kotlin masks shift
            // counts to six bits, so when shift is 0 a shl 64 would be shl 0 and OR the whole next
            // word in; the (-shift) shr 63 mask, all ones for shift above 0 and zero otherwise,
            // drops it. With offset 5, shift is 40 and the next word shifted left by 24 supplies
            // bytes 8 to 12.
            val group = ((groupMetadata[groupIndex + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63)) or low
            // A byte qualifies when its high bit is set and its low bit is clear, so 0x80 and 0xFE
            // pass and the 0xFF sentinel does not.
            val available = group and (group.inv() shl 7) and GROUP_MSB_MASK
            if (available != 0L) {
                // Trailing zero bits divided by 8 give the byte position of the first hit in the
                // window. The mask wraps it back into the table.
                return (probeOffset + (available.countTrailingZeroBits() shr 3)) and probeMask
            }
            // Steps grow by 8 each round, so offsets run o, o+8, o+24, o+48 and so on, each
            // wrapped by the mask.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    /** Removes all values from the [ScatterFloatMap]. */
    public fun clear() {
        size = 0
        if (metadata !== EmptyGroup) {
            // Marking every byte empty also overwrote the sentinel, hence the rewrite below.
            markAllEmpty(metadata)
            // Restore the sentinel byte that follows the last slot
            val cleared = metadata
            val sentinelIndex = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            cleared[sentinelIndex] = (cleared[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        }
        // Keys are nulled to drop references. Values are left in place because empty slots are
        // never read.
        keys.fill(null, 0, capacity)
        growthLeft = loadedCapacity(capacity) - size
    }

    public fun putAll(from: ScatterFloatMap<*>) {
        val fromKeys = from.keys
        val fromValues = from.values
        val fromMetadata = from.metadata
        // The final Long only holds mirrored bytes, so it is not scanned. With capacity 7 the
        // array has 2 Longs and only group 0 is visited.
        val lastGroup = fromMetadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = fromMetadata[group]
                // Only groups that hold at least one full slot
                if (((slots.inv() shl 7) and slots and GROUP_MSB_MASK) != GROUP_MSB_MASK) {
                    // Yields 8 for every group before lastGroup and 7 for lastGroup. For group 0
                    // of 1, (0 - 1).inv() is 0, giving 8; for group 1 of 1, 0.inv() ushr 31 is 1,
                    // giving 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    var slot = 0
                    while (slot < slotCount) {
                        if ((slots and 0xFFL) < 0x80L) {
                            val fromIndex = (group shl 3) + slot
                            val key = fromKeys[fromIndex]
                            val value = fromValues[fromIndex]
                            // Null keys hash as 0. The scrambled hash is split: hash1, the upper
                            // 25 bits, picks the probe start, and hash2, the low 7 bits, is what
                            // gets stored in the metadata byte.
                            val hashCode = (key?.hashCode() ?: 0) * -862048943
                            val hash = hashCode xor (hashCode shl 16)
                            val hash1 = hash ushr 7
                            val hash2 = hash and 0x7F
                            val probeMask = capacity
                            var probeOffset = hash1 and probeMask
                            var probeIndex = 0
                            // Non-negative when the key exists, the inverted slot when it was inserted
                            var index = -1
                            probe@ while (true) {
                                val probeMetadata = metadata
                                val groupIndex = probeOffset shr 3
                                val shift = (probeOffset and 7) shl 3
                                val low = probeMetadata[groupIndex] ushr shift
                                val probeGroup =
                                    low or ((-(shift.toLong()) shr 63) and (probeMetadata[groupIndex + 1] shl (64 - shift)))
                                val h2 = hash2.toLong()
                                // Bytes equal to hash2 become zero after the XOR. The
                                // subtract-and-mask trick then flags zero bytes, but it can also
                                // flag a neighbour through borrows, and equal hash bits do not
                                // mean equal keys. That is why each candidate is confirmed by key
                                // equality.
                                val matching = probeGroup xor (h2 * GROUP_LSB_MASK)
                                var candidates = (matching - GROUP_LSB_MASK) and matching.inv() and GROUP_MSB_MASK
                                while (candidates != 0L) {
                                    val candidate =
                                        (probeOffset + (candidates.countTrailingZeroBits() shr 3)) and probeMask
                                    if (keys[candidate] == key) {
                                        index = candidate
                                        break@probe
                                    }
                                    // Clears the lowest flagged bit to move to the next candidate.
                                    candidates = candidates and (candidates - 1L)
                                }
                                // No empty slot in this group: keep probing
                                if ((probeGroup and (probeGroup.inv() shl 6) and GROUP_MSB_MASK) == 0L) {
                                    probeIndex += 8
                                    probeOffset = (probeOffset + probeIndex) and probeMask
                                    continue@probe
                                }
                                var insertIndex = findInsertIndex(hash1)
                                // Growth is needed only if no budget remains and the chosen slot
                                // is not a deleted one, since reusing a deleted slot costs
                                // nothing.
                                if (growthLeft == 0 &&
                                    ((metadata[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 0xFFL) != 0xFEL
                                ) {
                                    val currentCapacity = capacity
                                    // The table is rehashed in place when it is larger than 8 and
                                    // at most 25/32 full, because then deleted slots are worth
                                    // reclaiming. With capacity 31, size 24 gives 768 ≤ 775 and
                                    // rehashes, while size 25 gives 800 and grows. The ULong
                                    // products cannot overflow for large tables.
                                    if (currentCapacity > 8 &&
                                        size.toULong() * 32UL <= currentCapacity.toULong() * 25UL
                                    ) {
                                        // Rehash in place to reclaim deleted slots
                                        val rehashMetadata = metadata
                                        val rehashCapacity = capacity
                                        val rehashKeys = keys
                                        val rehashValues = values
                                        convertMetadataForCleanup(rehashMetadata, rehashCapacity)
                                        var swapIndex = -1
                                        var rehashIndex = 0
                                        while (rehashIndex != rehashCapacity) {
                                            val wordIndex = rehashIndex shr 3
                                            val word = rehashMetadata[wordIndex]
                                            val wordShift = (rehashIndex and 7) shl 3
                                            val status = (word shr wordShift) and 0xFFL
                                            // After conversion, 0x80 slots are free. The last one
                                            // seen is kept as the scratch slot for swaps.
                                            if (status == 0x80L) {
                                                swapIndex = rehashIndex++
                                                continue
                                            }
                                            // Only 0xFE slots still hold entries waiting to be
                                            // placed; all others are skipped.
                                            if (status != 0xFEL) {
                                                rehashIndex++
                                                continue
                                            }
                                            val movedKey = rehashKeys[rehashIndex]
                                            val movedHashCode = (movedKey?.hashCode() ?: 0) * -862048943
                                            val movedHash = movedHashCode xor (movedHashCode shl 16)
                                            val movedHash1 = movedHash ushr 7
                                            val targetIndex = findInsertIndex(movedHash1)
                                            val movedProbeOffset = movedHash1 and rehashCapacity
                                            // Compares which probe group, counted from the entry's
                                            // start offset, the target and the current slot fall
                                            // in. In the same group, moving gains nothing.
                                            if (((targetIndex - movedProbeOffset) and rehashCapacity) / 8 ==
                                                ((rehashIndex - movedProbeOffset) and rehashCapacity) / 8
                                            ) {
                                                // Already in the right group: only restore its hash byte
                                                rehashMetadata[wordIndex] =
                                                    (rehashMetadata[wordIndex] and (0xFFL shl wordShift).inv()) or
                                                        ((movedHash and 0x7F).toLong() shl wordShift)
                                                // Copies the first seven bytes of word 0 into the
                                                // last word and sets its top byte to 0x80, keeping
                                                // the mirrored group in step after each metadata
                                                // write.
                                                rehashMetadata[rehashMetadata.size - 1] =
                                                    (rehashMetadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                                rehashIndex++
                                                continue
                                            }
                                            val targetWordIndex = targetIndex shr 3
                                            val targetWord = rehashMetadata[targetWordIndex]
                                            val targetShift = (targetIndex and 7) shl 3
                                            // The target is free, so the entry moves there and its
                                            // old slot becomes empty and the new scratch slot.
                                            if (((targetWord shr targetShift) and 0xFFL) == 0x80L) {
                                                rehashMetadata[targetWordIndex] =
                                                    ((0xFFL shl targetShift).inv() and targetWord) or
                                                        ((movedHash and 0x7F).toLong() shl targetShift)
                                                rehashMetadata[wordIndex] =
                                                    (rehashMetadata[wordIndex] and (0xFFL shl wordShift).inv()) or
                                                        (0x80L shl wordShift)
                                                rehashKeys[targetIndex] = rehashKeys[rehashIndex]
                                                rehashKeys[rehashIndex] = null
                                                rehashValues[targetIndex] = rehashValues[rehashIndex]
                                                rehashValues[rehashIndex] = 0.0f
                                                swapIndex = rehashIndex
                                            } else {
                                                // The target still holds a pending entry. The three
                                                // entries rotate through the scratch slot, putting
                                                // the pending one into the current slot, whose byte
                                                // stays 0xFE.
                                                rehashMetadata[targetWordIndex] =
                                                    (targetWord and (0xFFL shl targetShift).inv()) or
                                                        ((movedHash and 0x7F).toLong() shl targetShift)
                                                if (swapIndex == -1) {
                                                    swapIndex = findEmptySlot(rehashMetadata, rehashIndex + 1, rehashCapacity)
                                                }
                                                rehashKeys[swapIndex] = rehashKeys[targetIndex]
                                                rehashKeys[targetIndex] = rehashKeys[rehashIndex]
                                                rehashKeys[rehashIndex] = rehashKeys[swapIndex]
                                                rehashValues[swapIndex] = rehashValues[targetIndex]
                                                rehashValues[targetIndex] = rehashValues[rehashIndex]
                                                rehashValues[rehashIndex] = rehashValues[swapIndex]
                                                // Process the entry swapped into this slot again
                                                rehashIndex--
                                            }
                                            rehashMetadata[rehashMetadata.size - 1] =
                                                (rehashMetadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                            rehashIndex++
                                        }
                                        // Reclaimed deleted slots count as empty again, so the
                                        // budget is recomputed.
                                        growthLeft = loadedCapacity(capacity) - size
                                    } else {
                                        // Grow the table and move every full slot over
                                        val newCapacity = nextCapacity(capacity)
                                        val previousMetadata = metadata
                                        val previousKeys = keys
                                        val previousValues = values
                                        val previousCapacity = capacity
                                        // allocateStorage replaces capacity and all three arrays,
                                        // so the old ones were captured first. findInsertIndex
                                        // below then probes the new metadata.
                                        allocateStorage(newCapacity)
                                        val newMetadata = metadata
                                        val newKeys = keys
                                        val newValues = values
                                        val newCapacityMask = capacity
                                        for (i in 0 until previousCapacity) {
                                            if (((previousMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                                                val previousKey = previousKeys[i]
                                                val previousHashCode = (previousKey?.hashCode() ?: 0) * -862048943
                                                val previousHash = previousHashCode xor (previousHashCode shl 16)
                                                val targetIndex = findInsertIndex(previousHash ushr 7)
                                                val targetWordIndex = targetIndex shr 3
                                                val targetShift = (targetIndex and 7) shl 3
                                                val targetWord =
                                                    (newMetadata[targetWordIndex] and (0xFFL shl targetShift).inv()) or
                                                        ((previousHash and 0x7F).toLong() shl targetShift)
                                                newMetadata[targetWordIndex] = targetWord
                                                // Writes the same word a second time into the mirror
                                                // area when the slot is in the first group. With
                                                // capacity 15, slot 2 gives ((-5 and 15) + 7) shr 3
                                                // = 2, the mirror word. Slot 10 gives (3 + 7) shr 3
                                                // = 1, its own word.
                                                newMetadata[
                                                    (((targetIndex - 7) and newCapacityMask) + (newCapacityMask and 7)) shr 3
                                                ] = targetWord
                                                newKeys[targetIndex] = previousKey
                                                newValues[targetIndex] = previousValues[i]
                                            }
                                        }
                                    }
                                    // The table changed, so the earlier slot choice is stale.
                                    insertIndex = findInsertIndex(hash1)
                                }
                                size++
                                val growth = growthLeft
                                val insertMetadata = metadata
                                val insertWordIndex = insertIndex shr 3
                                val insertWord = insertMetadata[insertWordIndex]
                                val insertShift = (insertIndex and 7) shl 3
                                // Only filling an empty 0x80 slot uses up growth budget.
                                growthLeft = growth - (if (((insertWord shr insertShift) and 0xFFL) == 0x80L) 1 else 0)
                                val insertCapacity = capacity
                                val newWord = (insertWord and (0xFFL shl insertShift).inv()) or (h2 shl insertShift)
                                insertMetadata[insertWordIndex] = newWord
                                // Mirror the first group's bytes after the sentinel
                                insertMetadata[
                                    (((insertIndex - 7) and insertCapacity) + (insertCapacity and 7)) shr 3
                                ] = newWord
                                // Stored inverted so an insert can be told apart from a found key.
                                // Both paths restore the index below and write key and value, so
                                // an existing key gets the new value.
                                index = insertIndex.inv()
                                break@probe
                            }
                            if (index < 0) {
                                index = index.inv()
                            }
                            keys[index] = key
                            values[index] = value
                        }
                        slot++
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than 8 bytes, so this ends the copy after
                    // it.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }
}
