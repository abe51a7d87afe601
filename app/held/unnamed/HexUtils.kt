/*
 * Turns byte arrays into lower- or upper-case hex text and parses hex text back into bytes, using
 * two 16-entry digit tables. It also hands out named loggers, and ValueProvider returns whatever
 * zzmz.zzt() yields.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

public object HexUtils {

    @JvmField
    public val upperHexDigits: CharArray = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E', 'F',
    )

    @JvmField
    public val lowerHexDigits: CharArray = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f',
    )

    @JvmStatic
    public fun createLogger(name: String): Logger {
        return LoggerFactory.getLogger(name)
    }

    @JvmStatic
    public fun toLowerHex(bytes: ByteArray): String {
        val n = bytes.size
        // Each byte becomes exactly two characters.
        val out = CharArray(n + n)
        var j = 0
        for (b in bytes) {
            val v = b.toInt()
            // Masking with 0xFF maps a negative byte into 0..255 before the shift, so byte -1
            // gives 255 and then 'f','f'.
            out[j++] = lowerHexDigits[(v and 0xFF) ushr 4]
            out[j++] = lowerHexDigits[(v and 0xFF) and 0x0F]
        }
        return String(out)
    }

    @JvmStatic
    public fun toUpperHex(bytes: ByteArray): String {
        val n = bytes.size
        val sb = StringBuilder(n + n)
        for (B in bytes) {
            val v = B.toInt()
            sb.append(upperHexDigits[(v and 0xFF) ushr 4])
            sb.append(upperHexDigits[(v and 0xFF) and 0x0F])
        }
        return sb.toString()
    }

    @JvmStatic
    public fun fromHex(hexString: String): ByteArray {
        val len = hexString.length
        // An odd length is rejected before any parsing.
        if ((len and 1) != 0) {
            throw IllegalArgumentException("Hex string has odd number of characters")
        }
        val out = ByteArray(len ushr 1)
        var i = 0
        var j = 0
        while (i < len) {
            val two = hexString.substring(i, i + 2)
            // toInt(16) accepts either letter case and throws NumberFormatException on a non-hex
            // pair. "FF" gives 255, which toByte turns into -1.
            out[j++] = two.toInt(16).toByte()
            i += 2
        }
        return out
    }
}

class ValueProvider : ValueSupplier {
    override fun zza(): Any? {
        return zzmz.zzt()
    }
}
