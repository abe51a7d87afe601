package unnamed

/**
 * A class that can hold values defining the direction of text.
 */
@JvmInline
value class TextDirection(
    val direction: Int
) {
    override fun toString(): String {
        return when (direction) {
            1 -> "Ltr"
            2 -> "Rtl"
            3 -> "Content"
            4 -> "ContentOrLtr"
            5 -> "ContentOrRtl"
            // Int.MIN_VALUE marks Unspecified. Other unknown values print "Invalid" rather than
            // throwing.
            Int.MIN_VALUE -> "Unspecified"
            else -> "Invalid"
        }
    }
}
