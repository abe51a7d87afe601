/*
 * Finds the character ranges of a text layout whose segments fall inside a rectangle, using word
 * segments when granularity is 1 and grapheme clusters for any other value.
 */
package unnamed

import android.graphics.RectF
import android.text.SegmentFinder

object TextRangeFinder {

    fun getRangesForRect(
        textLayout: ParagraphLayout,
        rect: RectF,
        granularity: Int,
        function: (RectF, RectF) -> Boolean,
    ): IntArray {
        val segmentFinder: SegmentFinder
        val layout = textLayout.layout
        if (granularity == 1) {
            // Word mode builds its finder from the layout text and the paragraph's word iterator.
            segmentFinder =
                SegmentFinderFactory.instance.create(
                    WhitespaceSkipper(layout.text, textLayout.wordIterator())
                )
        } else {
            GraphemeSegmentSupport.prepare()
            segmentFinder = SegmentFinders.asSegmentFinder(
                GraphemeClusterFinders.create(layout.text, textLayout.textPaint)
            )
        }
        // The caller's predicate receives the bounds of each segment and the rectangle, and
        // decides whether that segment counts as inside.
        return layout.getRangeForRect(
            rect,
            segmentFinder, RectInclusionStrategy(function)
        )
    }
}
