/*
 * Each method steps from an offset to a nearby break boundary and returns BreakIterator.DONE if
 * none qualifies. The two non-End methods want a boundary followed by a non-whitespace character,
 * and the End methods one preceded by it. The originalToTransformed methods search forward, the
 * transformedToOriginal methods backward, each calling moveTo before querying the iterator.
 */
package unnamed

import java.text.BreakIterator

/**
 * Moves between the boundaries of [text], skipping boundaries that sit next to whitespace.
 */
class WhitespaceSkipper(
    val text: CharSequence,
    val breakIteratorWrapper: BreakIteratorWrapper
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        var currentOffset = offset
        while (true) {
            breakIteratorWrapper.moveTo(currentOffset)
            currentOffset = breakIteratorWrapper.iterator.following(currentOffset)
            if (currentOffset == BreakIterator.DONE) {
                return BreakIterator.DONE
            }
            // The text end has no character after it to test, so it is reported as DONE rather
            // than as a start.
            if (currentOffset == text.length) {
                return BreakIterator.DONE
            }
            // Example: for "ab  cd" with boundaries 0, 2, 4 and 6, starting at 0 skips 2 because
            // text[2] is a space and returns 4.
            if (!Character.isWhitespace(text[currentOffset])) {
                return currentOffset
            }
        }
    }

    override fun transformedToOriginal(offset: Int): Int {
        var currentOffset = offset
        while (true) {
            breakIteratorWrapper.moveTo(currentOffset)
            currentOffset = breakIteratorWrapper.iterator.preceding(currentOffset)
            if (currentOffset == BreakIterator.DONE) {
                return BreakIterator.DONE
            }
            if (!Character.isWhitespace(text[currentOffset])) {
                return currentOffset
            }
        }
    }

    override fun originalToTransformedEnd(offset: Int): Int {
        var currentOffset = offset
        while (true) {
            breakIteratorWrapper.moveTo(currentOffset)
            currentOffset = breakIteratorWrapper.iterator.following(currentOffset)
            if (currentOffset == BreakIterator.DONE) {
                return BreakIterator.DONE
            }
            // Tests the character before the boundary, so the text end can be returned; with "ab
            // cd" starting at 2, boundary 4 follows a space and 6 is returned.
            if (!Character.isWhitespace(text[currentOffset - 1])) {
                return currentOffset
            }
        }
    }

    override fun transformedToOriginalEnd(offset: Int): Int {
        var currentOffset = offset
        while (true) {
            breakIteratorWrapper.moveTo(currentOffset)
            currentOffset = breakIteratorWrapper.iterator.preceding(currentOffset)
            // Boundary 0 has no character before it, so it ends the search as DONE and text[-1] is
            // never read.
            if (currentOffset == BreakIterator.DONE || currentOffset == 0) {
                return BreakIterator.DONE
            }
            if (!Character.isWhitespace(text[currentOffset - 1])) {
                return currentOffset
            }
        }
    }
}
