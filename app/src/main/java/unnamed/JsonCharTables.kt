/*
 * Builds two tables indexed by character code: escapeChars maps an escape letter to the character
 * it stands for, and charClasses tags control characters, whitespace and JSON punctuation with
 * small class numbers.
 */
package unnamed

object JsonCharTables {
    @JvmField
    val escapeChars = CharArray(117)
    @JvmField
    val charClasses = ByteArray(126)

    init {
        for (i in 0..31) {
            setEscapeChar(
                'u', i
            )
        }
        // For example, index 'n' holds character 10 and index 't' (116, the highest used) holds 9,
        // which is why the array has 117 slots.
        setEscapeChar('b', 8)
        setEscapeChar('t', 9)
        setEscapeChar('n', 10)
        setEscapeChar('f', 12)
        setEscapeChar('r', 13)
        setEscapeChar('/', 47)
        setEscapeChar('"', 34)
        setEscapeChar('\\', 92)

        for (i in 0..32) {
            charClasses[i] = 127
        }
        charClasses[9] = 3
        charClasses[10] = 3
        charClasses[13] = 3
        charClasses[32] = 3
        charClasses[44] = 4
        charClasses[58] = 5
        charClasses[123] = 6
        charClasses[125] = 7
        charClasses[91] = 8
        charClasses[93] = 9
        charClasses[34] = 1
        charClasses[92] = 2
    }

    @JvmStatic
    fun setEscapeChar(c: Char, i: Int) {
        if (c != 'u') escapeChars[c.code] = i.toChar()
    }
}
