/*
 * Computes a float for a text offset through the wrapped brf and keeps the last result in a
 * one-entry cache held in b and c. The four entry points choose leading or trailing and whether
 * caret mode is on; only c and e store into the cache, but all four check it.
 */
package unnamed

class x38(val a: brf) {
    var c: Float = 0.0f
    /**
     * -1 never equals a key built from a non-negative offset, so the first lookup misses.
     */
    var b: Int = -1

    fun b(offset: Int): Float {
        return a(offset, isHorizontalCaret = false, cache = false, isLeading = true)
    }

    fun c(offset: Int): Float {
        return a(offset, isHorizontalCaret = true, cache = true, isLeading = true)
    }

    fun d(offset: Int): Float {
        return a(offset, isHorizontalCaret = false, cache = false, isLeading = false)
    }

    fun e(offset: Int): Float {
        return a(offset, isHorizontalCaret = true, cache = true, isLeading = false)
    }

    fun a(
        offset: Int,
        isHorizontalCaret: Boolean,
        cache: Boolean,
        isLeading: Boolean,
    ): Float {
        // Only checked when the flag is set: whether the offset sits on the start or end of its line
        val isLineBoundary =
            if (isHorizontalCaret) {
                val line = w49.d(a.f, offset, isHorizontalCaret)
                val lineStart = a.f.getLineStart(line)
                val lineEnd = a.i(line)
                offset == lineStart || offset == lineEnd
            } else {
                false
            }

        // Packs the offset and both flags into one Int: offset 5, leading, not on a line edge
        // gives 5*4+1 = 21, and trailing on a line edge gives 22.
        val key =
            offset * 4 + if (isLeading) if (isLineBoundary) 0 else 1 else if (isLineBoundary) 2 else 3

        // A hit skips the a.m or a.n measurement entirely.
        if (b == key) return c

        val measuredOffset =
            if (isLeading) {
                a.m(offset, isHorizontalCaret)
            } else {
                a.n(offset, isHorizontalCaret)
            }

        if (cache) {
            b = key
            c = measuredOffset
        }

        return measuredOffset
    }
}
