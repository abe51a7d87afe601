package unnamed

/**
 * Pads the input with a 1 bit, then zeros, then the input length in bits as 8 big-endian bytes,
 * so that the padded input's length is a multiple of 64 bytes.
 */
public abstract class MessagePadding(size: Int) : BlockDigest(size) {

    override fun encodeLength(inputLength: Long): ByteArray {
        val bitCount = inputLength * 8

        // Compute the number of bytes required to pad the input - including the 1 bit.
        val bytesToPadding = (64 - inputLength % 64).toInt().let {
            if (it < 9) 64 + it else it // the 1 bit and the 8 length bytes need at least 9 bytes
        }
        return ByteArray(bytesToPadding).also {
            // Write the first 1 bit. The following 0 bits are given by the array instantiation
            it[0] = 128.toByte()
            // Append the input length in bits, big-endian
            for (bitShift in 0..7) {
                // Shift 0 writes the lowest byte of bitCount to the last index. Shift 7 writes the
                // highest byte eight places before the end.
                it[it.lastIndex - bitShift] = ((bitCount ushr (bitShift * 8)).toInt() and 0xff).toByte()
            }
        }
    }
}
