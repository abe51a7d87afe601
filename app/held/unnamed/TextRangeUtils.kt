/*
 * Helpers for text selection and hit testing on laid-out text. They resolve positions to packed
 * ranges, detect bidi direction changes, find the line under a point, and classify code points. A
 * failed lookup is reported as the unspecified range, which callers check before unpacking.
 */
package unnamed

object TextRangeUtils {
    @JvmStatic
    fun mergeLineRanges(layout: SelectionLayoutInfo, startPosition: Rect2, endPosition: Rect2, i: Int): Long {
        // If either position fails to resolve, the whole merge is unspecified.
        val startRange = findRange(layout, startPosition, i)
        if (MeasureConstants.isUnspecified(startRange)) {
            return MeasureConstants.unspecifiedRange
        }
        val endRange = findRange(layout, endPosition, i)
        if (MeasureConstants.isUnspecified(endRange)) {
            return MeasureConstants.unspecifiedRange
        }
        // The merged range runs from the smaller start (high 32 bits) to the larger end (low 32 bits).
        val start = (startRange shr 32).toInt()
        val min = Math.min(start, (endRange shr 32).toInt())
        val end = (endRange and 0xffffffffL).toInt()
        // Example: the ranges 3..7 and 5..12 merge to 3..12.
        return UrlUtils.packRange(min, Math.max((startRange and 0xffffffffL).toInt(), end))
    }

    @JvmStatic
    fun isAtBoundary(layout: TextLayoutInfo, i: Int): Boolean {
        val offsetIndexHeight = layout.lineForOffset(i)
        // Strictly inside a line, a boundary is a change of bidi direction from the previous
        // offset. At a line start or end, a boundary is a run whose direction differs from the
        // paragraph's.
        if (i != layout.lineStart(offsetIndexHeight) && i != layout.lineEnd(offsetIndexHeight, false)) {
            return layout.bidiRunDirection(i) != layout.bidiRunDirection(i - 1)
        }
        return layout.bidiRunDirection(i) != layout.paragraphDirection(i)
    }

    @JvmStatic
    fun findHitIndex(paragraph: MultiParagraphLayout, position: Long, config: HitTestConfig?): Int {
        // A null config means no tolerance around the line.
        val cornerRadius = if (config != null) config.cornerRadius else 0.0f
        val line = paragraph.lineForVerticalPosition(OffsetValues.y(position))
        // The point hits when it lies between the line's top and bottom and between 0 and the
        // width, each widened by cornerRadius; with radius 4 and width 100, x = -3 hits and x = -5
        // returns -1.
        if (!(OffsetValues.y(position) < paragraph.lineTop(line) - cornerRadius) && !(OffsetValues.y(position) > paragraph.lineBottom(line) + cornerRadius) && !(OffsetValues.x(position) < -cornerRadius) && !(OffsetValues.x(position) > paragraph.width + cornerRadius)) {
            return line
        }
        return -1
    }

    @JvmStatic
    fun findRange(layout: SelectionLayoutInfo, position: Rect2, i: Int): Long {
        val layoutState = layout.layoutState()
        val layoutInfo = layoutState?.layoutInfo
        val paragraph = if (layoutState != null && layoutInfo != null) layoutInfo.multiParagraph else null
        val coordinates = layout.coordinates()
        val looseMatcher = BoundsMatcherHolder.looseMatcher
        // Both the multi-paragraph and the layout coordinates are required. The position is
        // translated by the coordinates' localToWindow result before the lookup.
        return if (paragraph != null && coordinates != null) paragraph.rangeAt(position.translate(coordinates.localToWindow(0L)), i, looseMatcher) else MeasureConstants.unspecifiedRange
    }

    @JvmStatic
    fun isPunctuation(i: Int): Boolean {
        val type = Character.getType(i)
        // Matches the code point's general category against a fixed set of seven category codes.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    @JvmStatic
    fun isWhitespaceOrNbsp(i: Int): Boolean {
        return Character.isWhitespace(i) || i == 160
    }

    @JvmStatic
    fun isWordSeparator(i: Int): Boolean {
        if (isWhitespaceOrNbsp(i)) {
            val type = Character.getType(i)
            // Only characters accepted by isWhitespaceOrNbsp can count, minus two excluded
            // categories and code point 10.
            if (type != 14 && type != 13 && i != 10) {
                return true
            }
        }
        return false
    }
}
