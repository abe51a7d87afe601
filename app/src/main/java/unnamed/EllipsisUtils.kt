/*
 * Computes horizontal shifts for ellipsized lines that overflow the layout: one for left-to-right
 * lines starting left of 0, one for right-to-left lines ending past the width. Each returns 0
 * unless the line is ellipsized, has the matching direction and overflows. Otherwise it adds the
 * text width up to the ellipsis to the width of one extra character measured with paint, then
 * halves the remaining space for centered paragraphs.
 */
package unnamed

import android.graphics.Paint
import android.text.Layout

// Horizontal offset for an ellipsized left-to-right line whose left edge is negative.
fun measureStartEllipsis(
    layout: Layout,
    lineIndex: Int,
    paint: Paint
): Float {
    val start = layout.getLineLeft(lineIndex)
    // No ellipsis, a non-left-to-right paragraph, or a line starting at or right of 0 means no
    // shift.
    if (layout.getEllipsisCount(lineIndex) <= 0 || layout.getParagraphDirection(lineIndex) != 1 || start >= 0.0f) {
        return 0.0f
    }
    val lineStart = layout.getLineStart(lineIndex)
    // Distance from the line's left edge to where the ellipsis begins.
    val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - start
    val ellipsisEnd = paint.measureText(StringBuilder().appendCodePoint(8230).toString()) + ellipsisOffset
    val alignmentPrimary = layout.getParagraphAlignment(lineIndex)
    return if (alignmentPrimary == Layout.Alignment.ALIGN_CENTER) {
        // E.g. start -20, width 100, ellipsisEnd 60: centered gives 20 + 20 = 40, otherwise 20 +
        // 40 = 60.
        Math.abs(start) + (layout.width - ellipsisEnd) / 2.0f
    } else {
        Math.abs(start) + (layout.width - ellipsisEnd)
    }
}

// Horizontal offset for an ellipsized right-to-left line that extends past the layout width.
fun measureEndEllipsis(
    layout: Layout,
    i: Int,
    paint: Paint
): Float {
    if (layout.getEllipsisCount(i) <= 0 ||
        layout.getParagraphDirection(i) != -1 ||
        layout.width >= layout.getLineRight(i)
    ) {
        return 0.0f
    }

    val ellipsisStart = layout.getLineStart(i)
    // Position where the ellipsis begins on this line.
    val ellipsisEnd = layout.getPrimaryHorizontal(ellipsisStart + layout.getEllipsisStart(i))
    val ellipsisRight = layout.getLineRight(i) - ellipsisEnd
    val ellipsisWidth = ellipsisRight + paint.measureText(StringBuilder().appendCodePoint(8230).toString())
    val alignment = layout.getParagraphAlignment(i)
    if (alignment == Layout.Alignment.ALIGN_CENTER) {
        // E.g. width 100, line right 120, ellipsisWidth 60: centered gives -20 - 20 = -40,
        // otherwise -20 - 40 = -60.
        return (layout.width - layout.getLineRight(i)) -
                ((layout.width - ellipsisWidth) / 2.0f)
    } else {
        return (layout.width - layout.getLineRight(i)) -
                (layout.width - ellipsisWidth)
    }
}
