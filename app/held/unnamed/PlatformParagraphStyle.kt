package unnamed

/**
 * Paragraph styling configuration that is specified by the platform.
 */
class PlatformParagraphStyle(
    /**
     * Emoji support mode of the paragraph.
     */
    val emojiSupportMatch: Int,

    /**
     * Whether font padding is included.
     */
    val includeFontPadding: Boolean
) {
    // Uses the given emoji support mode with no font padding.
    constructor(emojiSupportMatch: Int) : this(emojiSupportMatch, false)

    /**
     * Emoji mode 0 with no font padding, the same values DEFAULT holds.
     */
    constructor() : this(0, false)

    /**
     * Returns [other], or this paragraph style when [other] is null.
     */
    fun merge(other: PlatformParagraphStyle?) : PlatformParagraphStyle {
        // A non-null argument wins completely; its fields are taken whole, never combined with
        // this style's.
        return other ?: this
    }

    /**
     * Equality uses both fields, and hashCode mixes the same two, so equal styles hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: includeFontPadding false (Boolean hash 1237) and emojiSupportMatch 0 give 31 *
        // 1237 + 0 = 38347.
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(" +
            "includeFontPadding=$includeFontPadding, " +
            "emojiSupportMatch=${EmojiSupportMatch.toName(emojiSupportMatch)}" +
            ")"
    }

    companion object {
        @JvmField
        val DEFAULT = PlatformParagraphStyle()
    }
}
