/*
 * Wraps an Int emoji-support mode as a value class; toString names 0, 1 and 2 and reports any
 * other value as Invalid.
 */
package unnamed

@JvmInline
value class EmojiSupportMatch(val value: Int) {
    override fun toString(): String {
        return when (value) {
            0 -> "EmojiSupportMatch.Default"
            1 -> "EmojiSupportMatch.None"
            2 -> "EmojiSupportMatch.All"
            else -> "Invalid(value=$value)"
        }
    }
}
