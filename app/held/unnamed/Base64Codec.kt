package unnamed

object Base64Codec {
    /**
     * The standard Base-64 alphabet.
     */
    val STANDARD_ALPHABET = ByteSequence.encodeUtf8(
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            "0123456789+/",
    ).data

    init {
        // The URL-safe alphabet is built as well, but not kept.
        ByteSequence.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }

    /**
     * Returns a byte array holding the result of decoding the characters in
     * `this` using the Base-64 alphabet, also accepting the URL-safe characters.
     * Line breaks, spaces and tabs are skipped; any other character outside
     * both alphabets gives a `null` return value.
     *
     * @receiver the string to decode
     * @return `null` if the receiver is not a valid encoded string, otherwise the decoded byte array
     */
    fun String.decodeBase64(): ByteArray? {
        // Ignore trailing '=' padding and whitespace chars.
        var limit = length
        // Trims trailing padding and whitespace only; an '=' earlier in the text is rejected
        // below.
        while (limit > 0) {
            val c = this[limit - 1]
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break
            }
            limit--
        }

        // Long math avoids int overflow for very long input. For "TWE=" limit is 3, so 3 * 6 / 8 =
        // 2 bytes.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var outCount = 0
        var inCount = 0

        var word = 0
        for (i in 0 until limit) {
            val bits = when (this[i]) {
                in 'A'..'Z' -> this[i] - 'A'
                in 'a'..'z' -> this[i] - 'a' + 26
                in '0'..'9' -> this[i] - '0' + 52
                // Also support the URL-safe variant:
                '+' /* 43 */, '-' /* 45 */ -> 62
                '/' /* 47 */, '_' /* 95 */ -> 63
                '\n', '\r', ' ', '\t' -> continue
                else -> return null
            }

            // Older bits are shifted past the top of the int, but only the low 24 bits are ever
            // read.
            word = word shl 6 or bits
            inCount++

            // Four 6-bit chars form three bytes:
            // [00aaaaaa][00bbbbbb][00cccccc][00dddddd]
            // = [aaaaaabb][bbbbcccc][ccdddddd]
            if ((inCount % 4) == 0) {
                // toByte keeps the low 8 bits of each shifted value.
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
                out[outCount++] = word.toByte()
            }
        }

        when (inCount % 4) {
            // One leftover char holds only 6 bits, which is less than a byte, so the input is
            // invalid.
            1 -> return null
            // Here word holds 12 bits. For "TQ", (19 shl 6 or 16) = 1232, and (1232 shl 12) shr 16
            // = 77.
            2 -> {
                // Two chars hold one byte; the 4 leftover bits are dropped.
                out[outCount++] = ((word shl 12) shr 16).toByte()
            }
            // Here word holds 18 bits; shl 6 lines them up as 24 bits, so the same shifts as a
            // full group apply.
            3 -> {
                // Three chars hold two bytes; the 2 leftover bits are dropped.
                out[outCount++] = (word shl 6 shr 16).toByte()
                out[outCount++] = (word shl 6 shr 8).toByte()
            }
        }

        // Whitespace inside the text counts toward limit, so out can be larger than needed and is
        // trimmed here.
        return when (outCount) {
            out.size -> out
            else -> out.copyOf(outCount)
        }
    }

    /**
     * Returns this byte array as a Base-64 string using the standard alphabet.
     */
    fun ByteArray.encodeBase64(): String {
        val alphabet = STANDARD_ALPHABET
        // Every started group of three bytes becomes four chars, so 4 bytes give (4 + 2) / 3 * 4 =
        // 8.
        val resultBytes = ByteArray((size + 2) / 3 * 4)
        // Length of the whole three-byte groups, for example 3 when size is 4.
        val inBaseSize = size - size % 3
        var inPos = 0
        var outPos = 0
        var b0: Int
        var b1: Int

        // Encode the full three-byte groups.
        while (inPos < inBaseSize) {
            b0 = this[inPos++].toInt() // byte 0
            b1 = this[inPos++].toInt() // byte 1
            val b2 = this[inPos++].toInt() // byte 2

            // Masking with 0xff undoes sign extension from toInt before the shift.
            resultBytes[outPos++] = alphabet[b0 and 0xff shr 2]
            resultBytes[outPos++] = alphabet[(b0 and 0x03 shl 4) or (b1 and 0xff shr 4)]
            resultBytes[outPos++] = alphabet[(b1 and 0x0f shl 2) or (b2 and 0xff shr 6)]
            resultBytes[outPos++] = alphabet[b2 and 0x3f]
        }

        // Encode the remaining one or two bytes with padding.
        when (size - inBaseSize) {
            1 -> {
                b0 = this[inPos].toInt() // get input byte
                resultBytes[outPos++] = alphabet[b0 and 0xff shr 2]
                resultBytes[outPos++] = alphabet[b0 and 0x03 shl 4]
                // One input byte fills only two chars, so two '=' pad the group to four.
                resultBytes[outPos++] = '='.code.toByte()
                resultBytes[outPos] = '='.code.toByte()
            } // 2 bytes to process
            2 -> {
                b0 = this[inPos++].toInt() // get two input bytes
                b1 = this[inPos].toInt()
                resultBytes[outPos++] = alphabet[b0 and 0xff shr 2]
                resultBytes[outPos++] = alphabet[(b0 and 0x03 shl 4) or (b1 and 0xff shr 4)]
                resultBytes[outPos++] = alphabet[b1 and 0x0f shl 2]
                // Two input bytes fill three chars, so one '=' pads the group.
                resultBytes[outPos] = '='.code.toByte()
            }
        }

        // Every output byte is an ASCII char, so the UTF-8 decoding of the String constructor
        // leaves it unchanged.
        return String(resultBytes)
    }
}
