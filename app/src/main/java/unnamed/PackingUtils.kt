/*
 * Packs two 32-bit values into one Long with the first value in the high word. roundPacked rounds
 * both packed floats to ints.
 */
package unnamed

object PackingUtils {

    fun packInts(val1: Int, val2: Int): Long {
        val v1 = val1.toLong() shl 32
        val v2 = val2.toLong()

        // The mask stops a negative second value from sign-extending over the first. For example,
        // packInts(1, -1) gives 0x00000001FFFFFFFF.
        return v1 or (v2 and 0xFFFFFFFFL)
    }

    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong() shl 32
        val v2 = val2.toRawBits().toLong()

        return v1 or (v2 and 0xFFFFFFFFL)
    }

    fun roundPacked(packed: Long): Long {
        return packInts(
            Math.round(Float.fromBits((packed shr 32).toInt())),
            Math.round(Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
        )
    }

}
