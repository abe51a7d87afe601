/*
 * Returns a Double only if the whole string matches FloatLiteralFormat's regex, otherwise null.
 */
package unnamed

open class StringNumbers : BaseContentState() {
    companion object {
        @JvmStatic
        fun parseDoubleOrNull(s: String): Double? = try {
            if (FloatLiteralFormat.regex.matches(s)) s.toDouble() else null
        } catch (e: NumberFormatException) {
            null
        }
    }
}
