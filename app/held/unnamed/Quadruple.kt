/*
 * Value holder for up to four optional span styles, each defaulting to null, compared field by
 * field.
 */
package unnamed

class Quadruple(
    val first: SpanStyleData? = null,
    val second: SpanStyleData? = null,
    val third: SpanStyleData? = null,
    val fourth: SpanStyleData? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only another Quadruple can be equal, and only when all four fields match under their own
        // equals.
        if (other != null && other is Quadruple) {
            if (first != other.first) {
                return false
            }
            if (second != other.second) {
                return false
            }
            if (third != other.third) {
                return false
            }
            if (fourth != other.fourth) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Combines the four hashes with the multiply-by-31 scheme, null counting as 0; for example all
     * null gives 0, and only fourth set gives fourth's hash.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = result * 31 + (second?.hashCode() ?: 0)
        result = result * 31 + (third?.hashCode() ?: 0)
        return result * 31 + (fourth?.hashCode() ?: 0)
    }
}
