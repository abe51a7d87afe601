/*
 * Computes the point for the text selection handle being dragged, or an offset with NaN
 * coordinates when there is nothing to show. It reads the handle and layout from the holder and
 * maps the selection end through the offset mapping. The handle's x is then clamped to the
 * horizontal extent of that line.
 */
package unnamed

import kotlin.math.abs

// Packed offset whose coordinates are both NaN (no position).
private val UNSPECIFIED_OFFSET = PackedOffset(9205357640488583168L)

class CursorPositionCalculator(
    private val textLayoutHolder: TextHandleState,
    private val sizeState: MutableStateFlag<SlideScope>
) : () -> PackedOffset {

    override operator fun invoke(): PackedOffset {
        val containerSize = sizeState.value
        val handleReferencePoint = textLayoutHolder.handlePosition() ?: return UNSPECIFIED_OFFSET
        val text = textLayoutHolder.layoutState?.textDelegate?.text ?: return UNSPECIFIED_OFFSET
        if (text.text.length == 0) return UNSPECIFIED_OFFSET

        // Selection and TextAbove use the upper 32 bits of the packed selection, and TextBelow
        // uses the lower 32 bits. When no handle is being dragged, no position is returned.
        val range = when (textLayoutHolder.draggingHandle.value) {
            SelectionMode.Selection,
            SelectionMode.TextAbove -> (textLayoutHolder.textFieldValue().selection shr 32).toInt()
            SelectionMode.TextBelow -> (textLayoutHolder.textFieldValue().selection and 0xffffffffL).toInt()
            null -> return UNSPECIFIED_OFFSET
        }
        val layout = textLayoutHolder.layoutState?.layoutResult() ?: return UNSPECIFIED_OFFSET
        val currentText = textLayoutHolder.layoutState?.textDelegate?.text ?: return UNSPECIFIED_OFFSET

        val boundedHandleOffset = textLayoutHolder.offsetMapping.toTransformed(range)
            .coerceIn(0, currentText.text.length)
        val horizontalPosition = layout.translatePosition(handleReferencePoint).x

        val paragraphs = layout.multiParagraph
        val line = paragraphs.lineForOffset(boundedHandleOffset)
        val lineLeft = paragraphs.lineLeft(line)
        val lineRight = paragraphs.lineRight(line)

        // Example: a line spanning 0 to 200 with a handle x of 800 clamps to 200. With a container
        // 1000 px wide, the 600 gap exceeds 500, so no position is returned. A zero container size
        // skips this check.
        val boundedHorizontal = horizontalPosition.coerceIn(
            minOf(lineLeft, lineRight),
            maxOf(lineLeft, lineRight),
        )

        // Hide the handle when it was dragged more than half the container width outside the line.
        return if (containerSize == SlideScope(0L) ||
            !(abs(horizontalPosition - boundedHorizontal) > (containerSize.packedValue shr 32).toInt() / 2)
        ) {
            val metrics = paragraphs.lineMetrics
            val lineTopY = metrics.lineTop(line)
            // y is the middle of the line: a top of 40 and a bottom of 80 give 60.
            offsetTo(boundedHorizontal, (metrics.lineBottom(line) - lineTopY) / 2 + lineTopY)
        } else {
            UNSPECIFIED_OFFSET
        }
    }
}
