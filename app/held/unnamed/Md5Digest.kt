/*
 * Computes MD5 on top of BlockDigest. encodeLength builds the padding, processBlock folds each
 * 64-byte chunk into the four state words, and update writes the 16-byte digest. The constructor
 * and reset load the standard MD5 initial state.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sin

/**
 * MD5 digest on top of [BlockDigest].
 */
internal class Md5Digest : BlockDigest(16) {
    private val state = IntArray(4)
    private val savedState = IntArray(4)
    private val words = IntArray(16)

    init {
        reset()
    }

    override fun reset() {
        state[0] = 0x67452301
        state[1] = 0xefcdab89.toInt()
        state[2] = 0x98badcfe.toInt()
        state[3] = 0x10325476
    }

    /**
     * The padding is 0x80, then zeros, then the bit length in little-endian order, so data plus
     * padding ends on a blockSize boundary. With blockSize 64, 55 bytes get 9 bytes of padding,
     * but 56 bytes get 72, because 0x80 and the length no longer fit.
     */
    override fun encodeLength(length: Long): ByteArray {
        val lengthBytes = Long.SIZE_BYTES
        val totalDataLength = length + lengthBytes
        val totalSize = (totalDataLength / blockSize + 1) * blockSize

        val bytes = length * Byte.SIZE_BITS
        val buffer = ByteArray((totalSize - length).toInt())
        buffer[0] = 128.toByte()

        for (i in 0 until lengthBytes) {
            buffer[buffer.size - lengthBytes + i] = (bytes ushr (8 * i)).toByte()
        }

        return buffer
    }

    override fun processBlock(chunk: ByteArray) {
        // Each step shifts the word right by 8 and puts the new byte on top. After four bytes, the
        // first byte sits lowest, which is a little-endian word, and the word's old contents have
        // been fully shifted out.
        for (i in 0 until 64) {
            words[i ushr 2] = (chunk[i].toInt() shl 24) or (words[i ushr 2] ushr 8)
        }

        for (i in 0 until 4) {
            savedState[i] = state[i]
        }

        for (i in 0 until 64) {
            var f = when (i / 16) {
                0 -> (state[1] and state[2]) or (state[1].inv() and state[3])
                1 -> (state[1] and state[3]) or (state[3].inv() and state[2])
                2 -> state[1] xor state[2] xor state[3]
                3 -> state[2] xor (state[1] or state[3].inv())
                else -> 0x0
            }

            val g = when (i / 16) {
                0 -> i
                1 -> (5 * i + 1) and 0xF
                2 -> (3 * i + 5) and 0xF
                3 -> (7 * i) and 0xF
                else -> 0x0
            }

            val tmp = state[3]
            state[3] = state[2]
            state[2] = state[1]
            f += state[0] + words[g] + SINE_TABLE[i]

            // The round picks its row of four shifts and i and 3 picks one shift in that row. For
            // example, i=21 gives (1 shl 2) or 1, which is 5, so the shift is 9.
            val rotateBits = SHIFTS[(i / 16 shl 2) or (i and 3)]
            state[1] += f shl rotateBits or (f ushr (32 - rotateBits))
            state[0] = tmp
        }

        for (i in 0 until 4) {
            state[i] += savedState[i]
        }
    }

    override fun update(out: ByteArray) {
        // Byte b takes bits (b%4)*8 of state[b/4], so each word is written little-endian.
        for (b in 0 until 16) {
            out[b] = (state[b / 4] ushr ((b % 4) * 8)).toByte()
        }
    }

    companion object {
        @JvmStatic
        val factory = Md5Factory(::Md5Digest)

        private val SHIFTS = intArrayOf(
            7, 12, 17, 22, 5, 9, 14, 20, 4, 11,
            16, 23, 6, 10, 15, 21
        )

        /**
         * Each entry holds the integer part of abs(sin(i+1)) times 2^32, cut to 32 bits.
         */
        private val SINE_TABLE = IntArray(64) { i ->
            (abs(sin((i + 1).toDouble())) * 4294967296L).toLong().toInt()
        }
    }

    internal class Md5Factory(create: () -> Md5Digest) : DigestFactory<Md5Digest>(create)
}
