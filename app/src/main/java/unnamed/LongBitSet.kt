package unnamed

/**
 * A fixed-size bit set backed by an array of longs.
 * Set bits are iterated with [nextSetBit].
 */
data class LongBitSet(var size: Int = 64) {

    /**
     * Rounds up to whole words, e.g. size 65 needs (65 + 63) / 64 = 2 words, and size 0 needs
     * none.
     */
    private var words: LongArray = LongArray((size + 63) / 64)

    /**
     * Helper function to locate the bit's position in the words array.
     * @param i The global index of the bit (0-based).
     * @return A pair containing the word index and the bit offset within that word.
     */
    private fun locate(i: Int): Pair<Int, Int> {
        // For example, i = 70 is word 1, bit offset 6.
        return Pair(i / 64, i % 64)
    }

    /**
     * Finds the index of the next "set" bit (value = 1) that is greater than or equal to the given index `i`.
     * Returns -1 if there is none.
     */
    fun nextSetBit(i: Int): Int {
        if (i < 0) {
            throw IndexOutOfBoundsException()
        }
        // Bits at or past size are never reported. This check also keeps words from being indexed
        // when size is 0.
        if (i >= this.size) {
            return -1
        }

        // Use locate function which returns Pair<wordIndex, bitOffset>
        val (wordIndex, bitPos) = locate(i)
        val word = words[wordIndex]

        // Check the current word starting at the given bit offset
        for (k in bitPos..63) {
            // The mask must be a Long shift, since an Int shift would wrap past bit 31.
            if ((word and (1L shl k)) != 0L) {
                return wordIndex * 64 + k
            }
        }

        // If not found in the starting word, check subsequent words
        for (j in (wordIndex + 1)..(words.size - 1)) {
            val word2 = words[j]
            for (k in 0..63) {
                if ((word2 and (1L shl k)) != 0L) {
                    return j * 64 + k
                }
            }
        }

        // If we reach here, no set bit was found
        return -1
    }

    /**
     * Two sets are equal when their common words match and the rest of the longer one is zero.
     */
    override fun equals(other: Any?): Boolean {
        // 1. Initial checks for instance type
        if (this === other) return true
        // Only the words are compared, not size, so sets of different sizes with the same set bits
        // are equal.
        if (other !is LongBitSet) return false

        // Safe cast for word array access
        val otherSet = other as LongBitSet

        var i = 0

        // 2. Compare words up to the size of the smaller set
        val minLength = minOf(this.words.size, otherSet.words.size)
        while (i < minLength) {
            if (this.words[i] != otherSet.words[i]) {
                return false
            }
            i++
        }

        // 3. Check remaining words of the larger set
        // If this set is larger, check if words[i] is non-zero.
        // If other set is larger, check if otherSet.words[i] is non-zero.
        val thisLarger = this.words.size > otherSet.words.size

        // Only the longer array still has words here. When both arrays are the same length, this
        // loop does not run.
        while (i < maxOf(this.words.size, otherSet.words.size)) {
            val word = if (thisLarger) this.words[i] else otherSet.words[i]
            if (word != 0L) {
                return false
            }
            i++
        }

        return true
    }

    /**
     * Hash code computed from the underlying words.
     */
    override fun hashCode(): Int {
        // Zero words add nothing to the hash, because word * (i + 1) is 0. Sets that are equal but
        // have extra zero words therefore hash the same. The multiplication may overflow and wrap,
        // which is fine for hashing.
        var h = 1234L

        // Combine all words into the hash.
        // We use the word's index (i+1) and the word itself to ensure position matters.
        for (i in words.indices) {
            val word = words[i]
            // XOR the word (scaled by its index + 1) with the hash accumulator 'h'.
            h = h xor (word * (i + 1))
        }

        // Final folding to compress the 64-bit hash result into a 32-bit Int
        return ((h shr 32) xor h).toInt()
    }

    /**
     * Lists the indexes of all bits currently set to 1, e.g. "[1|5|9]".
     */
    override fun toString(): String {
        val b = StringBuilder()
        b.append('[')

        // Start iteration at index 0
        var j = nextSetBit(0)
        var first = true

        // An empty set prints as "[]".
        while (j != -1) {
            if (first) {
                first = false
            } else {
                b.append('|')
            }
            b.append(j)

            // Move to the next set bit (nextSetBit(j + 1))
            j = nextSetBit(j + 1)
        }

        b.append(']')
        return b.toString()
    }
}
