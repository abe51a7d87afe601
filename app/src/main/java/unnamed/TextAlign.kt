/*
 * Wraps an integer alignment code. toString names codes 1 to 6, shows Int.MIN_VALUE as
 * Unspecified, and shows anything else as Invalid.
 */
package unnamed

@JvmInline
value class TextAlign(val value: Int) {

    override fun toString(): String {
        return when (value) {
            1 -> "Left"
            2 -> "Right"
            3 -> "Center"
            4 -> "Justify"
            5 -> "Start"
            6 -> "End"
            Int.MIN_VALUE -> "Unspecified"
            else -> "Invalid"
        }
    }
}
