/*
 * Adapts the java.util.Random that subclasses supply to BaseRandom, forwarding its draws to it.
 */
package unnamed

import java.util.Random

abstract class RandomSource : BaseRandom() {
    abstract fun getRandom(): Random

    override fun nextBits(bitCount: Int): Int {
        // The mask is -1 for a positive bitCount and 0 for zero, so bitCount 8 keeps nextInt()'s
        // top 8 bits.
        val signNumber = -bitCount shr 31
        val i = 32 - bitCount
        return signNumber and getRandom().nextInt() ushr i
    }

    override fun nextInt() = getRandom().nextInt()

    override fun nextBytes(array: ByteArray) {
        getRandom().nextBytes(array)
    }

    fun nextIntBelow(bounds: Int): Int = getRandom().nextInt(bounds)
}
