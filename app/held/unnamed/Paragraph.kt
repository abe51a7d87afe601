package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextDecoration

interface Paragraph {

    fun a(offset: Int): ResolvedTextDirection

    fun b(lineIndex: Int): Float

    fun c(offset: Int): Rect

    /**
     * Return the text range of the word at the given character [offset]. At word boundaries, returns the
     * selection range corresponding to tapping on the left side of the boundary (upstream).
     *
     * @param offset the character offset for which the range of its word boundaries is searched.
     *
     * @return The text range of the word at the lineIndex
     */
    fun getWordBoundary(offset: Int): TextRange

    fun e(): Float

    /**
     * Returns the character offset closest to the given graphical position.
     *
     * @param position The graphical position for which the closest character offset is searched.
     *
     * @return The character offset closest to the given graphical position.
     */
    fun getOffsetForPosition(position: Offset): Int

    fun g(index: Int): Int

    val height: Float

    val width: Float

    /**
     * With visibleEnd true, trailing whitespace and line breaks are not counted in the returned
     * end.
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean): Int

    fun i(lineIndex: Int): Float

    /**
     * Takes a vertical pixel position and returns a line index.
     */
    fun getLineForVerticalPosition(vertical: Float): Int

    /**
     * Returns path that enclose the given text range.
     *
     * @param start start character offset of the range, inclusive.
     * @param end end character offset of the range, exclusive.
     *
     * @return A path enclosing the text [start, end).
     *
     * @see [getWordBoundary]
     */
    fun getPathForRange(start: Int, end: Int): hm

    /**
     * usePrimaryDirection picks which side to report at a boundary between left-to-right and
     * right-to-left text.
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float

    /**
     * The brush overload takes a separate alpha. The color overload below carries alpha in the
     * color.
     */
    fun paint(
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: BlendMode
    )

    fun n(lineIndex: Int): Float

    /**
     * The range grows in steps of granularity, and inclusionStrategy decides whether a partially
     * covered step counts.
     */
    fun getRangeForRect(
        rect: Rect,
        granularity: TextGranularity,
        inclusionStrategy: TextInclusionStrategy
    ): TextRange

    /**
     * The array needs four floats per character in range (left, top, right, bottom), starting at
     * arrayStart.
     */
    fun fillBoundingBoxes(range: TextRange, array: FloatArray, arrayStart: Int)

    fun q(): Float

    fun paint(
        canvas: Canvas,
        color: Color,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: BlendMode
    )

    fun s(index: Int): Int

    fun t(offset: Int): ResolvedTextDirection

    fun u(lineIndex: Int): Float

    fun v(offset: Int): Rect

    /**
     * One entry per placeholder, in order. A null entry stands for a placeholder that has no
     * rectangle.
     */
    val placeholderRects: List<Rect?>

}
