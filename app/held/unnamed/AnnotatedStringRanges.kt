/*
 * Cuts span ranges down to a window of the text and rebases them so the window starts at zero.
 * Both slicing functions keep only the ranges that rangesOverlap accepts, clip them to the window
 * and subtract the window start.
 */
package unnamed

import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

/**
 * The first pass copies overlapping ranges in order, and the second clips and shifts them, keeping
 * item and tag. For window 2..5, range 1..4 becomes max(2,1)-2=0 to min(5,4)-2=2. A null list
 * stays null.
 */
internal fun filterRanges(
    startIndex: Int,
    endIndex: Int,
    annotations: List<AnnotatedText.Range<out Token>>?
): ArrayList<AnnotatedText.Range<out Token>>? {
    require(startIndex <= endIndex) {
        "start ($startIndex) should be less than or equal to end ($endIndex)"
    }
    return annotations?.let { list ->
        ArrayList<AnnotatedText.Range<out Token>>(list.size).run {
            list.fastForEach {
                when {
                    rangesOverlap(startIndex, endIndex, it.start, it.end) -> add(it)
                }
            }
            val filtered = this
            ArrayList<AnnotatedText.Range<out Token>>(size).run {
                filtered.fastForEach {
                    val annotationStart = max(startIndex, it.start)
                    val annotationEnd = min(endIndex, it.end)
                    add(
                        AnnotatedText.Range(
                            item = it.item,
                            start = annotationStart - startIndex,
                            end = annotationEnd - startIndex,
                            tag = it.tag
                        )
                    )
                }
                // Returns null instead of an empty list when nothing overlaps.
                if (isNotEmpty()) this else null
            }
        }
    }
}

internal val EMPTY = AnnotatedText("")

internal fun AnnotatedText.sliceRange(
    startIndex: Int,
    endIndex: Int
): List<AnnotatedText.Range<SpanStyleData>>? {
    // An empty window gives null. A window from 0 to at least the text end returns the stored list
    // itself. For other windows, range 3..8 in window 5..10 becomes 0..3.
    return if (startIndex == endIndex) null
    else ranges?.let { ranges ->
        when {
            startIndex == 0 && endIndex >= text.length -> ranges
            else -> {
                ranges.fastFilter {
                    rangesOverlap(startIndex, endIndex, it.start, it.end)
                }.fastMap {
                    AnnotatedText.Range(
                        item = it.item,
                        start = it.start.coerceIn(startIndex, endIndex) - startIndex,
                        end = it.end.coerceIn(startIndex, endIndex) - startIndex
                    )
                }
            }
        }
    }
}

/**
 * A range overlaps when it shares a stretch of positive length, or when one range contains the
 * other. An empty range counts at the container's start but not at its end, unless both ranges are
 * empty. For 2..5, range 2..2 overlaps but 5..5 does not.
 */
internal fun rangesOverlap(
    start: Int,
    end: Int,
    anotherStart: Int,
    anotherEnd: Int
): Boolean {
    return max(start, anotherStart) < min(end, anotherEnd) ||
            start <= anotherStart && anotherEnd <= end &&
            (end != anotherEnd || (anotherStart == anotherEnd) == (start == end)) ||
            anotherStart <= start && end <= anotherEnd &&
            (anotherEnd != end || (start == end) == (anotherStart == anotherEnd))
}
