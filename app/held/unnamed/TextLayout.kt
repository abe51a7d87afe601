/*
 * Splits styled text into paragraph ranges, builds one paragraph per range, and reports intrinsic
 * widths and font staleness across them. The constructor fills gaps between explicit paragraph
 * styles with the default style. It gives each range its own substring, span styles and
 * paragraph-relative placeholders, and keeps the start and end offsets with every paragraph. Width
 * values are computed lazily from these paragraphs on first read.
 */
package unnamed

class TextLayout(
    val text: StyledString,
    textStyle: TextAttributes,
    val placeholders: List<StyledString.Range<InlinePlaceholder>>,
    density: ScreenDensity,
    fontFamilyResolver: TypefaceFamily.Resolver
) : ParagraphSource {

    /**
     * Always holds at least one entry, in the order the ranges were built, each tied to a
     * start-end range of the original text.
     */
    private val paragraphs: ArrayList<ParagraphItem>

    init {
        val textLength = text.text.length
        val paragraphStyles = text.paragraphStyles ?: emptyList()
        val defaultParagraphStyle = textStyle.paragraphStyle

        // Split the text into paragraphs, filling gaps with the default paragraph style
        val mergedParagraphWithStyles = ArrayList<StyledString.Range<ParagraphAttributes>>()
        var lastOffset = 0
        for (i in 0 until paragraphStyles.size) {
            val range = paragraphStyles[i]
            val start = range.start
            // Styles at 0-5 and 8-12 in a 15-character text yield the ranges 0-5, 5-8, 8-12 and
            // 12-15, where 5-8 and 12-15 use the default style.
            if (start != lastOffset) {
                mergedParagraphWithStyles.add(StyledString.Range(lastOffset, start, defaultParagraphStyle))
            }
            val merged = defaultParagraphStyle.merge(range.item)
            lastOffset = range.end
            mergedParagraphWithStyles.add(StyledString.Range(start, lastOffset, merged))
        }
        if (lastOffset != textLength) {
            mergedParagraphWithStyles.add(StyledString.Range(lastOffset, textLength, defaultParagraphStyle))
        }
        if (mergedParagraphWithStyles.isEmpty()) {
            // Empty text with no paragraph styles still gets one empty 0-0 range.
            mergedParagraphWithStyles.add(StyledString.Range(0, 0, defaultParagraphStyle))
        }

        paragraphs = ArrayList(mergedParagraphWithStyles.size)
        val mergedParagraphStyles = mergedParagraphWithStyles.size
        for (i in 0 until mergedParagraphStyles) {
            val paragraphWithStyles = mergedParagraphWithStyles[i]
            val start = paragraphWithStyles.start
            val end = paragraphWithStyles.end
            // An empty range takes an empty string instead of calling substring.
            val paragraphCharSequence = if (start != end) text.text.substring(start, end) else ""
            val paragraphText = StyledString(
                paragraphCharSequence,
                spanStylesInRange(text, start, end),
                null,
                null
            )
            var paragraphStyle = paragraphWithStyles.item
            // A text direction equal to Int.MIN_VALUE is replaced by the default style's
            // direction.
            if (isSameTextDirection(paragraphStyle.textDirection, Int.MIN_VALUE)) {
                paragraphStyle =
                    paragraphStyle.withTextDirection(defaultParagraphStyle.textDirection)
            }

            // The range style is merged onto the default style again here, and textStyle's span
            // style is shared by every paragraph.
            val mergedParagraphStyle = defaultParagraphStyle.merge(paragraphStyle)
            val style = TextAttributes(
                textStyle.spanStyle,
                mergedParagraphStyle
            )
            val spanStyles = paragraphText.spanStyles()

            // Placeholders must lie fully inside the paragraph; offsets become paragraph-relative
            val localPlaceholders = placeholders
                .filter { rangesIntersect(start, end, it.start, it.end) }
                .map {
                    // A placeholder at 10-12 in a paragraph starting at 8 becomes 2-4. One that
                    // intersects but crosses the boundary throws IllegalArgumentException.
                    require(start <= it.start && it.end <= end) {
                        "placeholder can not overlap with paragraph."
                    }
                    StyledString.Range(it.start - start, it.end - start, it.item)
                }

            paragraphs.add(ParagraphItem(
                ParagraphImpl(
                    style,
                    fontFamilyResolver,
                    density,
                    paragraphCharSequence,
                    spanStyles,
                    localPlaceholders
                ),
                start,
                end
            ))
        }
    }

    /**
     * Each width is the largest value among the paragraphs, computed once without synchronization.
     */
    val cachedMinIntrinsicWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        paragraphs.maxByOrNull { it.paragraph.minIntrinsicWidth }?.paragraph?.minIntrinsicWidth ?: 0f
    }
    val cachedMaxIntrinsicWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        paragraphs.maxByOrNull { it.paragraph.maxIntrinsicWidth }?.paragraph?.maxIntrinsicWidth ?: 0f
    }

    override val minIntrinsicWidth: Float get() = cachedMinIntrinsicWidth
    override val maxIntrinsicWidth: Float get() = cachedMaxIntrinsicWidth
    /**
     * Not cached, so every read checks each paragraph's current state.
     */
    override val hasStaleResolvedFonts: Boolean get() = paragraphs.any { it.paragraph.hasStaleResolvedFonts }
}
