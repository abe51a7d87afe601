/*
 * Data-class pair key with a hash built from both parts, where a null part counts as zero.
 */
package unnamed

data class JoinedKey(
    private val left: Any?,
    private val right: Any?
) {
    override fun hashCode(): Int {
        // enums hash by ordinal
        val leftHash = if (left is Enum<*>) left.ordinal else left?.hashCode() ?: 0
        val rightHash = if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
        // Enum ordinals 2 and 3 give 2*31+3 = 65.
        return leftHash * 31 + rightHash
    }
}
