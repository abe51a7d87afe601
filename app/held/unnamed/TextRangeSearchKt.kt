/*
 * Binary searches over half-open text ranges that must be sorted and must not overlap. Each search
 * returns the index of the range that contains the value, or minus the insertion point minus one
 * when no range contains it. forEachRangeInRange uses the search by start index to visit the
 * ranges inside a packed span.
 */
package unnamed

fun indexOfRangeByStart(index: Int, ranges: ArrayList<out TextRangeItem>): Int {
    var low = 0
    var high = ranges.size -1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val range = ranges[mid]
        val cmp = searchIndex(index, range.startIndex, range.endIndex)
        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }

    // No range matched, so low is the insertion point. Example: index 5 with ranges [0,3) and
    // [7,9) ends with low=1 and returns -2.
    return -(low + 1)
}

fun indexOfRangeByEnd(index: Int, ranges: ArrayList<TextRangeItem>): Int {
    var low = 0
    var high = ranges.size -1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val range = ranges[mid]
        val cmp = searchIndex(index, range.startOffset, range.endOffset)
        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }

    return -(low + 1)
}

@Suppress("UNCHECKED_CAST")
fun indexOfFloatRange(
    ranges: ArrayList<TextRangeItem>,
    offset: Float
): Int {
    // fast return if offset is out of bound
    if (offset <= 0) return 0
    // ranges.last() throws on an empty list, so at least one range is required; positions at or
    // beyond the last end clamp to lastIndex.
    if (offset >= ranges.last().endPosition) return ranges.lastIndex
    var low = 0
    var high = ranges.size -1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val range = ranges[mid]
        val cmp = searchFloatOffset(offset, range.startPosition, range.endPosition)
        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }

    // Reached only for positions in a gap, including positions before the first range's start.
    return -(low + 1)
}

/**
 * A result of 1 means the range lies after offset, -1 before it, and 0 that it contains offset.
 * Offset 3 gives 0 for [3,5) and -1 for [1,3), and an empty range never gives 0.
 */
private fun searchIndex(offset: Int, start: Int, end: Int): Int =
    when {
        start > offset -> 1
        end <= offset -> -1
        else -> 0
    }

/**
 * Uses the same half-open rule on floats, so a position equal to one range's end belongs to the
 * next range.
 */
private fun searchFloatOffset(offset: Float, start: Float, end: Float): Int =
    when {
        start > offset -> 1
        end <= offset -> -1
        else -> 0
    }

fun <T> ArrayList<T>.forEachRangeInRange(
    range: Long,
    action: (T) -> Unit
) where T : TextRangeItem{
    val start = unpackStart(range)
    val end = unpackEnd(range)
    // A negative result means start falls in a gap; the insertion point is the first range that is
    // not wholly before start.
    val index = indexOfRangeByStart(start, this).let { if (it < 0) -(it + 1) else it }

    for (i in index until size) {
        val item = get(i)
        // Ranges are ordered, so the first range starting at or after the exclusive end stops the
        // walk.
        if (item.startIndex >= end) break
        // Empty ranges cover no characters and are skipped.
        if (item.startIndex == item.endIndex) continue
        action(item)
    }
}
