/*
 * Holds all paragraph-level text attributes as an immutable value and checks line height when an
 * instance is built. withTextDirection copies a style and changes only its direction, while merge
 * hands the combining of fields to mergeParagraphStyle. Equality, hashing and the string form all
 * cover the same nine fields, so two instances built from equal arguments compare equal and hash
 * alike.
 */
package unnamed

/**
 * [ParagraphStyle] defines the appearance of a paragraph of text, including alignment, direction,
 * indentation and height.
 */
class ParagraphStyle(
    val textAlign: TextAlign,
    val textDirection: TextDirection,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak,
    val hyphens: Hyphens,
    val textMotion: TextMotion?,
) {
    init {
        // Unspecified passes before the sign test. Any other line height must be zero or more, or
        // construction throws IllegalStateException.
        check(lineHeight == TextUnit.Unspecified || lineHeight.value >= 0) {
            "lineHeight can't be negative (${lineHeight.value})"
        }
    }

    companion object {
        /**
         * Copies every field unchanged except textDirection, so the direction can be swapped
         * without touching alignment, line height or the other settings.
         */
        @JvmStatic
        fun withTextDirection(
            style: ParagraphStyle,
            direction: TextDirection,
        ): ParagraphStyle =
            ParagraphStyle(
                style.textAlign,
                direction,
                style.lineHeight,
                style.textIndent,
                style.platformStyle,
                style.lineHeightStyle,
                style.lineBreak,
                style.hyphens,
                style.textMotion,
            )
    }

    /**
     * Returns a new paragraph style that is a combination of this style and the given [other]
     * style.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // Merging with null returns this same instance, not a copy.
        if (other == null) return this

        // Passes this as the base and the fields of other as overrides. How unspecified values in
        // other are treated is decided by mergeParagraphStyle.
        return mergeParagraphStyle(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false

        return true
    }

    /**
     * A null field adds 0 to the hash, which keeps hashCode consistent with equals, since equals
     * treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
                "textAlign=$textAlign, " +
                "textDirection=$textDirection, " +
                "lineHeight=${lineHeight}, " +
                "textIndent=$textIndent, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=$lineHeightStyle, " +
                "lineBreak=$lineBreak, " +
                "hyphens=$hyphens, " +
                "textMotion=$textMotion" +
                ")"
    }
}
