/*
 * Holds optional span and paragraph platform styles and compares them by value.
 */
package unnamed

/**
 * Platform specific span and paragraph style options of a text style.
 */
class PlatformTextStyle(
    @JvmField val spanStyle: SpanPlatformStyle?,
    @JvmField val paragraphStyle: ParagraphPlatformStyle?,
) {
    /**
     * The no-arg form leaves spanStyle null and uses ParagraphPlatformStyle(0).
     */
    constructor() : this(null, ParagraphPlatformStyle(0))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // A null part hashes as 0, so two null parts give 0*31+0 = 0, which agrees with equals
        // treating two nulls as equal.
        val result = (spanStyle?.hashCode() ?: 0) * 31
        return result + (paragraphStyle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=" + spanStyle + ", paragraphSyle=" + paragraphStyle + ")"
    }
}
