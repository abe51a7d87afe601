package unnamed

/**
 * Output sink; callers append pieces in order as strings, chars, longs or names.
 */
internal interface TextAppender {
    /**
     * Append text to output.
     */
    fun appendString(text: String)

    /**
     * Append a single character to output.
     */
    fun appendChar(char: Char)

    fun appendLong(long: Long)

    fun appendName(name: String)
}
