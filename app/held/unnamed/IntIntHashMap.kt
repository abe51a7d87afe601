/*
 * Maps Int keys to Int values in an open-addressing table. Each slot has one control byte, packed
 * eight per Long in metadata, alongside parallel keys and values arrays. insert mixes the key into
 * a hash, takes its upper bits (hash1) as the probe start and its low seven bits (hash2) as the
 * stored control byte, then scans eight slots at a time. A matching key is updated in place;
 * otherwise findInsertSlot picks a slot, with rehash running first when growthLeft is exhausted.
 * capacity, size, metadata, keys and values come from IntMapBase, and growthLeft is recomputed
 * whenever storage is replaced, cleaned or cleared.
 */
package unnamed

internal class IntIntHashMap : IntMapBase() {
    private var growthLeft: Int = 0

    init {
        allocateStorage(EmptyLongArray.unloadedCapacity(6))
    }

    fun insert(
        key: Int,
        value: Int
    ) {
        // Integer.hashCode(key) is the key itself; the multiply and the xor with the value shifted
        // left 16 spread its bits before the two parts below are split off.
        val hash = (Integer.hashCode(key) * -862048943).let { it xor (it shl 16) }
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7F

        // Lookup in the table.
        val capacity = this.capacity
        // capacity serves as a bit mask here and in every index update, so indices wrap around the
        // table.
        var index = hash1 and capacity
        var step = 0
        while (true) {
            val metadata = this.metadata
            // Index 10 gives word 1 at offset 16, so the group takes bytes 10–15 from word 1, and
            // the next word's first two bytes fill the top. At offset 0, a Kotlin shift by 64 acts
            // as a shift by 0, so the ((-offset) shr 63) mask, which is zero then, drops the
            // second word.
            val offset = (index and 7) shl 3
            // The eight control bytes starting at index.
            val group = (metadata[index shr 3] ushr offset) or
                ((metadata[(index shr 3) + 1] shl (64 - offset)) and ((-offset.toLong()) shr 63))
            val candidates = group xor (hash2.toLong() * 72340172838076673L)
            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080, the high bit of every byte.
            var m = candidates.inv() and (candidates - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            // m has one set high bit per candidate byte in the group. Each candidate's key is
            // compared, and m and (m - 1) clears the lowest bit to move on to the next.
            while (m != 0L) {
                // The byte position in the group is trailing zeros divided by 8: a lowest set bit
                // at 23 means byte 2, which is slot index + 2.
                val match = (index + (java.lang.Long.numberOfTrailingZeros(m) shr 3)) and capacity
                if (keys[match] == key) {
                    // Found a matching element.
                    keys[match] = key
                    values[match] = value
                    return
                }
                m = m and (m - 1L)
            }

            // An empty slot in this group ends the probe.
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) break
            // The step grows by 8 each round. From index 3 with capacity 63, the groups start at
            // 11, 27, 51, then 83 and 63 = 19.
            step += 8
            index = (index + step) and capacity
        }

        var slot = findInsertSlot(hash1)
        // With growthLeft at 0, a slot can be filled without a rehash only when its control byte
        // is 254; as the decrement below shows, only filling a 128 byte uses up growth budget.
        if (growthLeft == 0 && ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L) {
            rehash()
            slot = findInsertSlot(hash1)
        }
        size++
        val newMetadata = metadata
        val slotOffset = (slot and 7) shl 3
        val current = newMetadata[slot shr 3]
        growthLeft -= if (((current shr slotOffset) and 0xFFL) == 128L) 1 else 0
        val newCapacity = this.capacity
        val updated = ((255L shl slotOffset).inv() and current) or (hash2.toLong() shl slotOffset)
        newMetadata[slot shr 3] = updated
        // Mirror the control byte into the cloned group at the end.
        newMetadata[(((slot - 7) and newCapacity) + (newCapacity and 7)) shr 3] = updated
        keys[slot] = key
        values[slot] = value
    }

    private fun rehash() {
        // Cleans in place only when capacity exceeds 8 and size is at most 25/32 of capacity.
        // Capacity 63 allows size 49 (1568 ≤ 1575), but size 50 (1600) grows the table instead.
        if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
            // Mostly deleted slots: clean up in place instead of growing.
            val metadata = this.metadata
            val capacity = this.capacity
            val keys = this.keys
            val values = this.values
            EmptyLongArray.convertMetadataForCleanup(metadata, capacity)
            var index = 0
            var swapIndex = -1
            while (index != capacity) {
                val m = index shr 3
                val offset = (index and 7) shl 3
                val status = (metadata[m] shr offset) and 0xFFL
                // A 128 byte marks free space, which is remembered as the swap slot.
                if (status == 128L) {
                    swapIndex = index
                    index++
                    continue
                }
                if (status != 254L) {
                    index++
                    continue
                }
                val hash = (Integer.hashCode(keys[index]) * -862048943).let { it xor (it shl 16) }
                val hash1 = hash ushr 7
                val targetIndex = findInsertSlot(hash1)
                val probeStart = hash1 and capacity
                // Compares how many eight-slot groups each slot lies from probeStart. With
                // probeStart 5, index 9 and target 7, both give 0, so the element stays.
                if (((targetIndex - probeStart) and capacity) / 8 == ((index - probeStart) and capacity) / 8) {
                    // Already in the right group: only restore its control byte.
                    metadata[m] = ((hash and 0x7F).toLong() shl offset) or (metadata[m] and (255L shl offset).inv())
                    // Word 0 may have changed, so the last word is rebuilt from word 0's low seven
                    // bytes, with Long.MIN_VALUE's sign bit set on top.
                    metadata[metadata.size - 1] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                    index++
                    continue
                }
                val targetM = targetIndex shr 3
                val targetGroup = metadata[targetM]
                val targetOffset = (targetIndex and 7) shl 3
                // When the target byte is 128, the element moves there. Its old slot is marked 128
                // with key and value zeroed, and that slot becomes the swap slot.
                if (((targetGroup shr targetOffset) and 0xFFL) == 128L) {
                    metadata[targetM] = ((hash and 0x7F).toLong() shl targetOffset) or (targetGroup and (255L shl targetOffset).inv())
                    metadata[m] = (metadata[m] and (255L shl offset).inv()) or (128L shl offset)
                    keys[targetIndex] = keys[index]
                    keys[index] = 0
                    values[targetIndex] = values[index]
                    values[index] = 0
                    swapIndex = index
                } else {
                    // When the target holds another element still to be placed, the two are
                    // exchanged through swapIndex; if no free slot is known yet, one is searched
                    // for after index.
                    metadata[targetM] = ((255L shl targetOffset).inv() and targetGroup) or ((hash and 0x7F).toLong() shl targetOffset)
                    if (swapIndex == -1) {
                        swapIndex = EmptyLongArray.findEmptySlot(metadata, index + 1, capacity)
                    }
                    keys[swapIndex] = keys[targetIndex]
                    keys[targetIndex] = keys[index]
                    keys[index] = keys[swapIndex]
                    values[swapIndex] = values[targetIndex]
                    values[targetIndex] = values[index]
                    values[index] = values[swapIndex]
                    // Look at the element swapped into this slot again.
                    index--
                }
                metadata[metadata.size - 1] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                index++
            }
            growthLeft = EmptyLongArray.loadedCapacity(this.capacity) - size
        } else {
            val oldMetadata = metadata
            val oldCapacity = capacity
            val oldKeys = keys
            val oldValues = values
            // allocateStorage replaces capacity, metadata, keys and values, and sets growthLeft
            // from the unchanged size, which already counts the entries copied below.
            allocateStorage(EmptyLongArray.nextCapacity(capacity))
            val newMetadata = metadata
            val newKeys = keys
            val newValues = values
            val newCapacity = capacity
            for (i in 0 until oldCapacity) {
                // A control byte below 128 marks a live entry; only those are copied.
                if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                    val key = oldKeys[i]
                    val hash = (Integer.hashCode(key) * -862048943).let { it xor (it shl 16) }
                    // findInsertSlot reads this.metadata, which is now the new array, so each
                    // entry is placed in the grown table without any key comparison.
                    val index = findInsertSlot(hash ushr 7)
                    val offset = (index and 7) shl 3
                    val updated = (newMetadata[index shr 3] and (255L shl offset).inv()) or ((hash and 0x7F).toLong() shl offset)
                    newMetadata[index shr 3] = updated
                    newMetadata[(((index - 7) and newCapacity) + (newCapacity and 7)) shr 3] = updated
                    newKeys[index] = key
                    newValues[index] = oldValues[i]
                }
            }
        }
    }

    /**
     * Follows the same probe sequence as insert and returns the first slot that passes the mask
     * test. It loops until one is found, so the table must hold such a slot.
     */
    private fun findInsertSlot(hash: Int): Int {
        val mask = capacity
        var index = hash and mask
        var step = 0

        // Search for the first empty or deleted slot.
        while (true) {
            val metadata = this.metadata
            val offset = (index and 7) shl 3
            val group = (metadata[index shr 3] ushr offset) or
                ((metadata[(index shr 3) + 1] shl (64 - offset)) and ((-offset.toLong()) shr 63))
            val m = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (m != 0L) return (index + (java.lang.Long.numberOfTrailingZeros(m) shr 3)) and mask
            step += 8
            index = (index + step) and mask
        }
    }

    /**
     * Allocate storage for [IntIntHashMap] with room for [mask] entries.
     */
    private fun allocateStorage(mask: Int) {
        // A non-positive request yields capacity 0 and the shared empty metadata; any other
        // request becomes at least 7.
        val mask1 = if (mask > 0) Math.max(7, EmptyLongArray.normalizeCapacity(mask)) else 0
        capacity = mask1
        val mask2 = if (mask1 == 0) {
            EmptyLongArray.emptyMetadata
        } else {
            // Words for the slot bytes, the byte at capacity and a cloned group: capacity 7 needs
            // 2 Longs, and capacity 15 needs 3.
            LongArray(((mask1 + 15) and 7.inv()) shr 3).also { ArrayUtils.fillEmpty(it) }
        }
        metadata = mask2
        val mask3 = mask1 shr 3
        // Marks the byte at position capacity, just past the last slot, as 255.
        val sentinel = 255L shl ((mask1 and 7) shl 3)
        mask2[mask3] = (mask2[mask3] and sentinel.inv()) or sentinel
        growthLeft = EmptyLongArray.loadedCapacity(capacity) - size
        keys = IntArray(mask1)
        values = IntArray(mask1)
    }

    /**
     * Resets the control bytes and the byte at capacity but leaves the keys and values arrays
     * untouched; the shared empty metadata is never written.
     */
    fun clear() {
        size = 0
        val mask = metadata
        if (mask !== EmptyLongArray.emptyMetadata) {
            ArrayUtils.fillEmpty(mask)
            val mask1 = metadata
            val mask2 = capacity
            val mask3 = mask2 shr 3
            val mask4 = mask1[mask3]
            val mask5 = 255L shl ((mask2 and 7) shl 3)
            mask1[mask3] = (mask4 and mask5.inv()) or mask5
        }
        growthLeft = EmptyLongArray.loadedCapacity(capacity) - size
    }
}
