/*
 * An abstract contract for a text layout that reports line counts, line starts, hit positions and
 * visible height, and that can be reset.
 */
package unnamed

abstract class LayoutMeasure {
    abstract fun isEmpty(): Boolean
    abstract fun isValid(): Boolean
    abstract fun positionAt(x: Float, y: Float, context: PositionContext): Int
    abstract fun getLineStart(lineIndex: Int): Int
    abstract fun layoutInfo(): LayoutItemInfo
    abstract fun getLineCount(): Int
    abstract fun reset()
    abstract fun getVisibleHeight(): Int
}
