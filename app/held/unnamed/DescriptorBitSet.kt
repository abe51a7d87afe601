/*
 * Tracks marked elements of a SerialDescriptor with one 0 bit per unmarked element and padding
 * preset to 1; findNextMissing offers unmarked elements from 64 up to readIfAbsent and returns the
 * first one it accepts.
 */
package unnamed

class DescriptorBitSet(val descriptor: SerialDescriptor, readIfAbsent: ReadIfAbsentFunction) {
    val readIfAbsent: (SerialDescriptor, Int) -> Boolean = readIfAbsent
    var bits: Long

    val words: LongArray
    init {
        val elementsCount = descriptor.elementCount()
        if (elementsCount <= 64) {
            // A count of 3 gives ...11111000, which leaves bits 0-2 free; a count of 64 needs 0
            // because shl uses the shift mod 64.
            bits = if (elementsCount == 64) 0L else -1L shl elementsCount
            words = EMPTY_WORDS
        } else {
            bits = 0L
            words = createBitWords(elementsCount)
        }
    }


    fun setBit(i: Int) {
        // Words start at element 64: i = 70 lands in word 0, bit 6, and any i below 64 gives index
        // -1.
        val wordIndex: Int = (i ushr 6) - 1
        words[wordIndex] = words[wordIndex] or (1L shl (i and 63))
    }

    fun findNextMissing(): Int {
        val size = words.size
        var offset = 0
        var bits: Long
        var index: Int
        while (offset < size) {
            index = (offset + 1) * 64
            bits = words[offset]
            while (bits != -1L) {
                val zeroBitIndex = (bits.inv()).countTrailingZeroBits()
                bits = bits or (1L shl zeroBitIndex)
                val elementIndex = index + zeroBitIndex
                // Rejected elements stay marked, so they are not offered again.
                if (readIfAbsent(descriptor, elementIndex)) {
                    words[offset] = bits
                    return elementIndex
                }
            }
            words[offset] = bits
            ++offset
        }
        return -1
    }

    companion object {
        val EMPTY_WORDS = LongArray(0)
        fun createBitWords(size: Int): LongArray {
            // A size of 100 gives one word for elements 64-127, and -1 shl 100 (an effective shift
            // of 36) presets elements 100-127 to 1.
            val sizeOfBitArray = (size - 1 ushr 6)
            val long = LongArray(sizeOfBitArray)
            if ((size and 63) != 0) {
                long[sizeOfBitArray - 1] = -1L shl size
            }
            return long
        }
    }
}
