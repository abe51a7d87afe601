package unnamed

internal object TextLayoutHelper : DrawDelegate {

    /**
     * Returns the index of the entry in [LayoutLines.lineEnds] equal to `offset + 1`, or the
     * index at which it would be inserted, searching only the first `lines.size` entries.
     */
    @JvmStatic
    fun lineIndexForOffset(layoutResult: LayoutLines, offset: Int): Int {
        val lineEnds = layoutResult.lineEnds
        // Example: lineEnds [5, 10, 15] and offset 9 give target 10, so index 1. Offset 6 gives
        // target 7, which returns insertion point 1.
        val target = offset + 1
        var low = 0
        // lineEnds may be longer than lines, and the extra entries are ignored. With no lines the
        // loop is skipped and 0 is returned.
        var high = layoutResult.lines.size - 1
        while (low <= high) {
            // Parsed as (low + high) ushr 1. The unsigned shift keeps the midpoint non-negative
            // even if the sum overflows.
            val mid = low + high ushr 1
            val end = lineEnds[mid]
            when {
                end < target -> low = mid + 1
                end > target -> high = mid - 1
                else -> return mid
            }
        }

        // Not found: low is the insertion point
        return low
    }

    /**
     * Draws the content unchanged.
     */
    override fun draw(scope: DrawTarget) {
        scope.drawContent()
    }
}
