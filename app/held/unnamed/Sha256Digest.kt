/*
 * A hash that keeps eight 32-bit words of state and folds each 64-byte block into them using the
 * SHA-256 compression function. reset loads INITIAL_HASH and runs once at construction.
 * processBlock copies the state into workingState, expands the block into 64 schedule words, runs
 * 64 rounds and adds the result back into the state. update writes the state bytes out most
 * significant byte first.
 */
package unnamed

class Sha256Digest : BlockDigest(32) {
    val hashState = IntArray(8)
    val workingState = IntArray(8)
    val messageSchedule = IntArray(64)

    init {
        reset()
    }

    override fun update(out: ByteArray) {
        for (i in out.indices) {
            // Byte i comes from word i / 4, shifted by 24 - (i % 4) * 8. So i = 5 takes bits 16 to
            // 23 of word 1. An array longer than 32 bytes indexes past hashState and throws.
            out[i] = (hashState[i / 4] ushr (24 - (i % 4) * 8)).toByte()
        }
    }

    override fun reset() {
        // Only hashState needs restoring, because processBlock overwrites workingState and
        // messageSchedule from scratch for each block.
        INITIAL_HASH.copyInto(hashState, 0)
    }

    override fun processBlock(chunk: ByteArray) {
        hashState.copyInto(workingState, 0, 0, 8)

        for (i in 0 until 16) {
            val mask = 255
            // Big-endian assembly of four bytes. The mask undoes sign extension, so byte -1
            // becomes 255. chunk must hold at least 64 bytes.
            val m = (chunk[i * 4 + 3].toInt() and mask) or ((chunk[i * 4 + 2].toInt() and mask) shl 8) or ((chunk[i * 4 + 1].toInt() and mask) shl 16) or ((chunk[i * 4].toInt() and mask) shl 24)
            messageSchedule[i] = m
        }

        for (i in 16 until 64) {
            // Each new schedule word mixes words i-15 and i-2 through rotations and shifts. Int
            // addition wraps modulo 2^32, which the arithmetic relies on.
            val s0 = Integer.rotateRight(messageSchedule[i - 15], 7) xor
                    Integer.rotateRight(messageSchedule[i - 15], 18) xor
                    (messageSchedule[i - 15] ushr 3)
            val s1 = Integer.rotateRight(messageSchedule[i - 2], 17) xor
                    Integer.rotateRight(messageSchedule[i - 2], 19) xor
                    (messageSchedule[i - 2] ushr 10)
            messageSchedule[i] = messageSchedule[i - 16] + s0 + messageSchedule[i - 7] + s1
        }

        for (i in 0 until 64) {
            // t1 adds word 7, a rotation mix of word 4, a choice of words 5 and 6 picked bitwise
            // by word 4, the round constant and the schedule word.
            val t1 = workingState[7] + (
                    Integer.rotateRight(workingState[4], 6) xor
                    Integer.rotateRight(workingState[4], 11) xor
                    Integer.rotateRight(workingState[4], 25)
                    ) + ((workingState[4] and workingState[5]) xor
                        (workingState[4].inv() and workingState[6])
                    ) + ROUND_CONSTANTS[i] + messageSchedule[i]

            // t2 adds a rotation mix of word 0 to the bitwise majority of words 0, 1 and 2.
            val t2 = (Integer.rotateRight(workingState[0], 2) xor
                    Integer.rotateRight(workingState[0], 13) xor
                    Integer.rotateRight(workingState[0], 22)) +
                    ((workingState[0] and workingState[1]) xor
                            (workingState[0] and workingState[2]) xor
                            (workingState[1] and workingState[2]))

            // Shifting from index 7 downward moves each word up one slot before its old value is
            // overwritten.
            workingState[7] = workingState[6]
            workingState[6] = workingState[5]
            workingState[5] = workingState[4]
            workingState[4] = workingState[3] + t1
            workingState[3] = workingState[2]
            workingState[2] = workingState[1]
            workingState[1] = workingState[0]
            workingState[0] = t1 + t2
        }

        for (i in 0 until 8) {
            // The block's result is added back into the running state, with wrapping, so the next
            // block starts from it.
            hashState[i] += workingState[i]
        }
    }

    class DigestProvider(function: () -> Any) : DigestBase(function)

    companion object {
        val FACTORY = DigestProvider(ObjectFactory3.INSTANCE)
        /**
         * reset copies this array into hashState before any block is processed.
         */
        val INITIAL_HASH = intArrayOf(
            1779033703, -1150833019, 1013904242, -1521486534,
            1359893119, -1694144372, 528734635, 1541459225
        )
        /**
         * Round i adds entry i, so the array needs exactly 64 entries.
         */
        val ROUND_CONSTANTS = intArrayOf(
            1116352408, 1899447441, -1245643825, -373957723,
            961987163, 1508970993, -1841331548, -1424204075,
            -670586216, 310598401, 607225278, 1426881987,
            1925078388, -2132889090, -1680079193, -1046744716,
            -459576895, -272742522, 264347078, 604807628,
            770255983, 1249150122, 1555081692, 1996064986,
            -1740746414, -1473132947, -1341970488, -1084653625,
            -958395405, -710438585, 113926993, 338241895,
            666307205, 773529912, 1294757372, 1396182291,
            1695183700, 1986661051, -2117940946, -1838011259,
            -1564481375, -1474664885, -1035236496, -949202525,
            -778901479, -694614492, -200395387, 275423344,
            430227734, 506948616, 659060556, 883997877,
            958139571, 1322822218, 1537002063, 1747873779,
            1955562222, 2024104815, -2067236844, -1933114872,
            -1866530822, -1538233109, -1090935817, -965641998
        )
    }
}
