/*
 * Handles one paragraph segment at a time. It clips the segment to currentRange, has the paragraph
 * write four floats per character into the shared coordinates array starting at the cursor, then
 * shifts those values by the height of the earlier paragraphs. Because the cursor and the
 * accumulator live in shared state objects, segments must be fed in layout order.
 */
package unnamed

private class RangeOffsetTransform(
    private val currentRange: Long,
    private val coordinates: FloatArray,
    private val coordinateBuffer: CursorState,
    private val accumulator: OffsetState
) : (Segment) -> Unit {
    override fun invoke(segment: Segment) {
        val start = kotlin.math.max(
            segment.startOffset,
            TextRange.start(currentRange)
        )
        val end = kotlin.math.min(
            segment.endOffset,
            TextRange.end(currentRange)
        )
        var offset = TextRangeBuilder.packRange(
            segment.toOffset(start),
            segment.toOffset(end)
        )
        segment.paragraph.getMatrix(offset, coordinates, coordinateBuffer.value)
        val startIndex = coordinateBuffer.value
        // Example: with the cursor at 8, 3 characters and an accumulator of 40, indices 8 to 19
        // are filled and 40 is added at indices 9, 11, 13, 15, 17 and 19. The cursor then becomes
        // 20, and the accumulator grows by this paragraph's height.
        val endIndex = startIndex + (TextRange.length(offset) * 4)
        for (i in startIndex until endIndex step 4) {
            coordinates[i + 1] += accumulator.value
            coordinates[i + 3] += accumulator.value
        }
        coordinateBuffer.value = endIndex
        accumulator.value += segment.paragraph.height
    }

}
