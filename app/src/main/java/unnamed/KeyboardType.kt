package unnamed

/**
 * Inline class over an Int, so equality compares the wrapped value.
 */
@JvmInline
value class KeyboardType internal constructor(val value: Int) {
    /**
     * Names only the ten companion values; any other Int, possible through the internal
     * constructor, prints as Invalid.
     */
    override fun toString() =
        when (this) {
            Unspecified -> "Unspecified"
            Text -> "Text"
            Ascii -> "Ascii"
            Number -> "Number"
            Phone -> "Phone"
            Uri -> "Uri"
            Email -> "Email"
            Password -> "Password"
            NumberPassword -> "NumberPassword"
            Decimal -> "Decimal"
            else -> "Invalid"
        }

    /**
     * Codes 0 to 9 must stay unique, since toString matches by equality and the first match wins.
     */
    companion object {
        /**
         * Unspecified keyboard type
         */
        val Unspecified = KeyboardType(0)

        /**
         * Plain text keyboard type
         */
        val Text = KeyboardType(1)

        /**
         * Keyboard type that allows ASCII characters only
         */
        val Ascii = KeyboardType(2)

        /**
         * Keyboard type that allows the characters typically needed to input numbers
         */
        val Number = KeyboardType(3)

        /**
         * Keyboard type optimized for phone number input
         */
        val Phone = KeyboardType(4)

        /**
         * Keyboard type that allows URIs
         */
        val Uri = KeyboardType(5)

        /**
         * Keyboard type optimized for email address input
         */
        val Email = KeyboardType(6)

        /**
         * Keyboard type optimized for password entry
         */
        val Password = KeyboardType(7)

        /**
         * Keyboard type optimized for numeric password entry
         */
        val NumberPassword = KeyboardType(8)

        /**
         * Keyboard with numbers and a decimal point
         */
        val Decimal = KeyboardType(9)
    }
}
