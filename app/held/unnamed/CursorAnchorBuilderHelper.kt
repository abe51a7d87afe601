/*
 * Adds the bounds of each text line overlapping a visible rectangle to a CursorAnchorInfo builder,
 * and returns that same builder so calls can be chained.
 */
package unnamed

object CursorAnchorBuilderHelper {
    fun addVisibleTextRows(
        builder: android.view.inputmethod.CursorAnchorInfo.Builder,
        layout: TextLayoutInfo,
        visibleRect: Rect2,
    ): android.view.inputmethod.CursorAnchorInfo.Builder {
        // Skip early if this is empty
        if (visibleRect.isEmpty) return builder

        // The lines at the rectangle's top and bottom edges bound an inclusive range. Each line in
        // that range gets its left, top, right and bottom edges added.
        val topLine = layout.paragraphs.lineForVerticalPosition(visibleRect.top)
        val bottomLine = layout.paragraphs.lineForVerticalPosition(visibleRect.bottom)

        (topLine..bottomLine).forEach { line ->
            CursorAnchorCompat.addVisibleLineBounds(
                builder,
                layout.lineLeft(line),
                layout.paragraphs.lineTop(line),
                layout.lineRight(line),
                layout.paragraphs.lineBottom(line),
            )
        }

        return builder
    }
}
