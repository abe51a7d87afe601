/*
 * Stateless bit helpers. Two floats are packed into one Long, five-bit fields are read from an Int
 * and 32-slot arrays are created. Exceptions are thrown from inline helpers.
 */
package unnamed

internal object BitUtils : hhb {

    fun packTwoFloats(val1: Float, val2: Float): Long {
        // The mask keeps a negative val2 from sign-extending into val1's high half. For example,
        // -1f would otherwise fill the upper 32 bits with ones.
        return (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Returns the five bits of [bitfield] starting at [flagOffset], a value
     * between `0` and `31`.
     */
    fun extractBits(bitfield: Int, flagOffset: Int): Int {
        // Infix calls apply left to right, so the value is shifted before it is masked. For
        // example, 0b1101100 at offset 2 gives 0b11011, which is 27.
        return bitfield shr flagOffset and 0x1f
    }

    fun newSlotArray(initialSlot: Any?): Array<Any?> {
        // Only slot 0 is filled. The other 31 slots start as null.
        return arrayOfNulls<Any?>(32).also { it[0] = initialSlot }
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun throwIllegalArgument(s: String): Nothing = throw IllegalArgumentException(s)

    @Suppress("NOTHING_TO_INLINE")
    inline fun throwIllegalState(s: String): Nothing = throw IllegalStateException(s)

    override fun a(): Any = mutableMapOf<Any?, Any?>()
}
