/*
 * Open-addressing hash table from object keys to Long values, with one metadata byte per slot
 * packed eight to a Long so that eight slots are scanned at once with bitwise tests. Construction
 * allocates the metadata, keys and values arrays. insert splits the key's hash into a probe start
 * and a 7-bit tag, looks for an equal key along a widening probe, and otherwise claims a free
 * slot. When growthLeft is zero it either rehashes in place or grows and reinserts every element.
 * findEmptySlot serves insert, the in-place rehash and growth alike.
 */
package unnamed

import kotlin.math.max
import androidx.annotation.Keep

// Bit patterns used to test eight metadata bytes at once
private const val BitmaskLsb = 0x0101010101010101L
private const val BitmaskMsb = -0x7f7f7f7f7f7f7f80L // 0x8080808080808080

class ObjectHashSet<K : Any>(initialCapacity: Int) : ObjectLongTable<K>() {
    /**
     * Slots that may still be claimed before a rehash or growth. It is reset to maxSizeForCapacity
     * minus count, and insert lowers it only when the claimed slot's byte was 128.
     */
    @JvmField
    var growthLeft = 0

    init {
        // Zero is accepted; only a negative capacity is rejected, before anything is allocated.
        if (initialCapacity < 0) {
            ErrorThrower.illegalArgument("Capacity must be a positive value.")
        }
        allocateBuckets(HashTableUtils.capacityForSize(initialCapacity))
    }

    /**
     * Returns the first slot on the probe from hash whose byte has its top bit set and lowest bit
     * clear, so 128 and 254 qualify while 255 and tags below 128 do not.
     */
    fun findEmptySlot(hash: Int): Int {
        var index = hash and capacityMask
        var step = 0
        while (true) {
            val slots = metadata
            index = index and capacityMask
            val slotsOffset = index shr 3
            val shift = (index and 7) shl 3
            val controlWord =
                (slots[slotsOffset] ushr shift) or
                    ((slots[slotsOffset + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))
            var emptySlots = controlWord and (controlWord.inv() shl 7) and BitmaskMsb
            if (emptySlots != 0L) {
                // Trailing zeros divided by 8 give the byte position of the first flagged slot
                // within the group.
                index += ((emptySlots.countTrailingZeroBits()) shr 3)
                break
            }
            // Offsets grow by 8, 16, 24 and so on, so the probe visits groups 8, 24, 48 slots past
            // the start.
            step += 8
            index += step
        }

        val finalIndex = index and capacityMask
        return finalIndex
    }

    fun allocateBuckets(neededCapacity: Int) {
        val capacity =
            if (neededCapacity > 0) {
                // The smallest table has 7 slots.
                max(7, HashTableUtils.normalizeCapacity(neededCapacity))
            } else {
                0
            }
        capacityMask = capacity

        metadata =
            if (capacity == 0) {
                HashTableUtils.EMPTY_METADATA
            } else {
                // One byte per slot plus room for a trailing group. Capacity 7 gives (22 and not
                // 7) shr 3, which is 2 words or 16 bytes.
                LongArray((((capacity + 15) and 7.inv()) shr 3)).also { ArrayFills.fill(it) }
            }
        val ints = metadata
        // Writes 0xff into the byte at index capacity. For capacity 7 that is the top byte of word
        // 0.
        ints[capacity shr 3] = ints[capacity shr 3] and (0xff.toLong() shl ((capacity and 7) shl 3)).inv() or
            (0xff.toLong() shl ((capacity and 7) shl 3))

        growthLeft = HashTableUtils.maxSizeForCapacity(capacityMask) - count
        keys = arrayOfNulls<Any>(capacity)

        values = LongArray(capacity)
    }

    fun insert(value: Long, element: K) {
        // The multiply and xor spread the key's hash across all bits. The top 25 bits pick the
        // probe start, and the low 7 bits become the tag stored in the slot's byte, so stored tags
        // are 0 to 127.
        val hash = element.hashCode() * -862048943
        val hash2 = hash xor (hash shl 16)
        val index0 = hash2 ushr 7
        val hash2L = (hash2 and 0x7f).toLong()

        var index = index0
        var step = 0
        insertingLoop@ while (true) {
            val slots = metadata
            index = index and capacityMask
            val slotsOffset = index shr 3
            val shift = (index and 7) shl 3
            val controlWord =
                (slots[slotsOffset] ushr shift) or
                    ((slots[slotsOffset + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))

            var inverted = controlWord xor (hash2L * BitmaskLsb)
            // The xor zeroes every byte equal to the tag, and this subtract-and-mask flags zero
            // bytes. Each flagged byte is then confirmed by key equality.
            var foundIndex = (inverted - BitmaskLsb) and inverted.inv() and BitmaskMsb
            while (foundIndex != 0L) {
                val absoluteIndex = (index + ((foundIndex.countTrailingZeroBits()) shr 3)) and capacityMask
                val isMatch = keys[absoluteIndex] == element
                // An equal key keeps its slot, so count does not change and only the value is
                // replaced below.
                if (isMatch) {
                    index = absoluteIndex
                    break@insertingLoop
                }
                // Clears the lowest flagged byte so that the next candidate is tried.
                foundIndex = foundIndex and (foundIndex - 1L)
            }

            // No empty slot in this group: probe the next one
            if ((controlWord and (controlWord.inv() shl 6) and BitmaskMsb) == 0L) {
                step += 8
                index += step
                continue
            }

            // The probe restarts from index0 rather than from where the match search stopped.
            var index2 = findEmptySlot(index0)

            // Space is made only when no growth is left and the chosen slot's byte is not 254;
            // reusing a 254 slot needs no new room.
            if (growthLeft == 0 && ((metadata[index2 shr 3] shr ((index2 and 7) shl 3)) and 0xFFL) != 254L) {
                val capacity = capacityMask
                // Rehash in place only while count is at most 25/32 of capacity. For capacity 15
                // that is count ≤ 11 (11·32 = 352 ≤ 375); 12 forces growth.
                if (capacity > 8 && (count.toULong() * 32UL) <= (capacity.toULong() * 25UL)) {
                    // Enough deleted slots to reclaim: rehash in place
                    val slotsToClean = metadata
                    val cleanCapacity = capacityMask
                    val cleanKeys = keys
                    val cleanValues = values
                    HashTableUtils.prepareForCleanup(slotsToClean, cleanCapacity)
                    var swapIndex = -1
                    var cursor = 0
                    while (cursor != cleanCapacity) {
                        val wordIndex = cursor shr 3
                        val bitShift = (cursor and 7) shl 3
                        val status = (slotsToClean[wordIndex] shr bitShift) and 0xFFL
                        // A slot with byte 128 is remembered as swapIndex, spare space for later
                        // swaps.
                        if (status == 128L) {
                            swapIndex = cursor++
                            continue
                        }
                        // Only slots marked 254 by prepareForCleanup are relocated.
                        if (status != 254L) {
                            cursor++
                            continue
                        }
                        val movedKey = cleanKeys[cursor]
                        val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                        val movedHash2 = movedHash xor (movedHash shl 16)
                        val movedIndex0 = movedHash2 ushr 7
                        val destination = findEmptySlot(movedIndex0)
                        val probeStart = movedIndex0 and cleanCapacity
                        val movedTag = (movedHash2 and 0x7f).toLong()
                        // Compares which probe group the element would land in versus where it
                        // sits. With mask 15, probe start 3, destination 5 and cursor 9, both give
                        // group 0, so it stays put.
                        if (((destination - probeStart) and cleanCapacity) / 8 ==
                            ((cursor - probeStart) and cleanCapacity) / 8
                        ) {
                            // Already in the right group: only restore its tag
                            slotsToClean[wordIndex] =
                                (slotsToClean[wordIndex] and (255L shl bitShift).inv()) or (movedTag shl bitShift)
                            slotsToClean[slotsToClean.size - 1] =
                                (slotsToClean[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            cursor++
                            continue
                        }
                        var current = cursor
                        val destinationWord = destination shr 3
                        val destinationBits = slotsToClean[destinationWord]
                        val destinationShift = (destination and 7) shl 3
                        val previous: Int
                        // The target byte is 128: move the element there, mark its old slot 128,
                        // and continue with the next slot.
                        if (((destinationBits shr destinationShift) and 0xFFL) == 128L) {
                            slotsToClean[destinationWord] =
                                (destinationBits and (255L shl destinationShift).inv()) or
                                    (movedTag shl destinationShift)
                            slotsToClean[wordIndex] =
                                (slotsToClean[wordIndex] and (255L shl bitShift).inv()) or (128L shl bitShift)
                            cleanKeys[destination] = cleanKeys[current]
                            cleanKeys[current] = null
                            cleanValues[destination] = cleanValues[current]
                            cleanValues[current] = 0L
                            previous = current
                        } else {
                            slotsToClean[destinationWord] =
                                (movedTag shl destinationShift) or
                                    (destinationBits and (255L shl destinationShift).inv())
                            // The target is occupied by another element still to be placed. The
                            // slot at swapIndex serves as scratch for a three-way swap that brings
                            // the displaced element to cursor.
                            if (swapIndex == -1) {
                                swapIndex = HashTableUtils.findEmptySlot(slotsToClean, current + 1, cleanCapacity)
                            }
                            cleanKeys[swapIndex] = cleanKeys[destination]
                            cleanKeys[destination] = cleanKeys[current]
                            cleanKeys[current] = cleanKeys[swapIndex]
                            cleanValues[swapIndex] = cleanValues[destination]
                            cleanValues[destination] = cleanValues[current]
                            cleanValues[current] = cleanValues[swapIndex]
                            previous = current - 1
                            current = swapIndex
                        }
                        // The last word takes the first seven bytes of word 0 with its top bit
                        // set, keeping the trailing group consistent after each change.
                        slotsToClean[slotsToClean.size - 1] =
                            (slotsToClean[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                        // After a move, cursor advances and the freed slot becomes swapIndex.
                        // After a swap, cursor stays put so that the element now at cursor is
                        // processed, and swapIndex is unchanged.
                        cursor = previous + 1
                        swapIndex = current
                    }
                    growthLeft = HashTableUtils.maxSizeForCapacity(capacityMask) - count
                } else {
                    // Grow the table and reinsert every full slot
                    val newCapacity = HashTableUtils.nextCapacity(capacityMask)
                    val previousMetadata = metadata
                    val previousKeys = keys
                    val previousValues = values
                    val previousCapacity = capacityMask
                    allocateBuckets(newCapacity)
                    val newMetadata = metadata
                    val newKeys = keys
                    val newValues = values
                    val newMask = capacityMask
                    for (i in 0 until previousCapacity) {
                        // Only bytes below 128 hold elements, since tags never exceed 127.
                        if (((previousMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                            val previousKey = previousKeys[i]
                            val rehash = (previousKey?.hashCode() ?: 0) * -862048943
                            val rehash2 = rehash xor (rehash shl 16)
                            val slot = findEmptySlot(rehash2 ushr 7)
                            val slotWord = slot shr 3
                            val slotShift = (slot and 7) shl 3
                            val word =
                                (newMetadata[slotWord] and (255L shl slotShift).inv()) or
                                    ((rehash2 and 0x7f).toLong() shl slotShift)
                            newMetadata[slotWord] = word
                            // Mirrors the word into the trailing group. With mask 15 and slot 2,
                            // (−5 and 15) + 7 = 18, which is word 2.
                            newMetadata[(((slot - 7) and newMask) + (newMask and 7)) shr 3] = word
                            newKeys[slot] = previousKey
                            newValues[slot] = previousValues[i]
                        }
                    }
                }
                // The layout has changed, so the free slot is searched again.
                index2 = findEmptySlot(index0)
            }

            count++
            val slotsAfter = metadata
            val slotWord = index2 shr 3
            val previousWord = slotsAfter[slotWord]
            val slotShift = (index2 and 7) shl 3
            growthLeft -= if (((previousWord shr slotShift) and 0xFFL) == 128L) 1 else 0

            val mask = capacityMask
            val newWord = (previousWord and (0xFFL shl slotShift).inv()) or (hash2L shl slotShift)
            slotsAfter[slotWord] = newWord
            // Keep the cloned group at the end of the metadata in sync
            slotsAfter[(((index2 - 7) and mask) + (mask and 7)) shr 3] = newWord

            index = index2.inv()
            break
        }

        index = index.takeIf { it >= 0 } ?: index.inv()
        keys[index] = element
        values[index] = value
    }
}
