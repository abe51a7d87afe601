/*
 * Text-field helpers that pass the ends of a packed offset through mapBackward and act on the
 * result. One marks the range with a decoration style, one draws the range's path, and one turns
 * the selection end into a root-coordinate cursor rectangle for a session.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

fun applyHighlight(offset: Long, text: TransformedTextValue): TransformedTextValue {
    val rangeDefault = MeasureConstants.initialValue
    val mapping = text.offsetMapping
    // The high 32 bits give one end and the low 32 bits the other, so (5 shl 32) or 2 gives 5 and
    // 2. After mapping, min and max put them in order, so a reversed range is styled too.
    val first = mapping.mapBackward((offset shr 32).toInt())
    val second = mapping.mapBackward((offset and 0xffffffffL).toInt())
    val min = Math.min(first, second)
    val max = Math.max(first, second)
    val builder = StyledText.Builder(text.text)
    builder.addStyle(
        SpanStyleData(
            textDecoration = TextDecorationFlags.marked,
        ), min, max
    )
    val styled = builder.build()
    return TransformedTextValue(styled, mapping)
}

fun drawSelection(canvas: CanvasBase, offset: Long, mapping: IntIndexMapping, scaleState: TextLayoutResult, paint: PaintHandle) {
    val start: Int = mapping.mapBackward(MeasureConstants.start(offset))
    val end: Int = mapping.mapBackward(MeasureConstants.end(offset))
    // A collapsed range draws nothing, and a reversed range is put in order before
    // getPathForRange.
    if (start != end) {
        canvas.drawPath(scaleState.getPathForRange(Math.min(start, end), Math.max(start, end)), paint)
    }
}

fun updateHandlePosition(
        value: EditValue,
        delegate: TextLayoutDelegate,
        layoutResult: TextLayoutResult,
        coordinates: LayoutCoords,
        session: ViewState2,
        hasFocus: Boolean,
        mapping: IntIndexMapping,
        ) {
    if (!hasFocus) {
        return
    }
    val position = mapping.mapBackward(MeasureConstants.end(value.selection))
    val cursorRect: Rect2
    // A position inside the text uses its own cursor rect. At or past the end, the rect of the
    // previous character is used, so position 3 in "abc" uses index 2.
    if (position < layoutResult.layoutInput.text.text.length) {
        cursorRect = layoutResult.getCursorRect(position)
    } else {
        if (position == 0) {
            // Fallback cursor when there is no text to measure against
            val size = TextSizeCalculator.computeSize(delegate.style, delegate.density, delegate.resolver)
            cursorRect = Rect2(0.0f, 0.0f, 1.0f, (size and 4294967295L).toInt().toFloat())
        } else {
            cursorRect = layoutResult.getCursorRect(position - 1)
        }
    }

    val rootOffset = coordinates.localToRoot(CanvasUtils2.packFloats(cursorRect.left, cursorRect.top))
    val rootRect = RectUtils.fromOffsetAndSize(
        CanvasUtils2.packFloats(
            OffsetBits.getX(rootOffset),
            OffsetBits.getY(rootOffset),
        ),
        SizeBits.pack(
            cursorRect.width(),
            cursorRect.height(),
        )
    )
    // The rect is pushed only when session.first.second still refers to this same session;
    // otherwise nothing is updated.
    if (session.first.second.get() == session) {
        session.second.updateRect(rootRect)
    }
}
