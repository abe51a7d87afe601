/*
 * Paints multi-paragraph text onto a canvas, plus small numeric helpers. drawBrushes saves the
 * canvas and paints paragraphs top to bottom, either through drawItems or through its own shader
 * loop, then restores. drawItems leaves the canvas translated by the total height, so it relies on
 * that restore. packFloats stores two floats in one Long, and toSpanSize checks a positive span.
 */
package unnamed

import android.graphics.Matrix
import java.util.ArrayDeque
import kotlin.math.max

/**
 * Throws IllegalArgumentException for zero or negative values; 3 gives 3L.
 */
inline fun Int.toSpanSize(): Long{
        require(this > 0) { "The span value should be higher than 0" }
        return this.toLong()
    }

    /**
     * val1's raw bits go in the high 32 bits and val2's in the low; the mask stops sign extension
     * of negative bit patterns. packFloats(1f, 2f) gives 0x3F80000040000000.
     */
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        return v1.shl(32) or (v2 and 0xFFFFFFFFL)
    }

    fun drawBrushes(
        layout: ParagraphLayout,
        canvas: CanvasBase,
        brush: Brush2,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecorationFlags?,
        paintStyle: PaintStyle?,
        blendMode: Int
    ) {
        canvas.save()
        if (layout.paragraphs.size <= 1) {
            drawItems(layout, canvas, brush, alpha, shadow, decoration, paintStyle, blendMode)
        } else if (brush is SolidColorBrush) {
            drawItems(layout, canvas, brush, alpha, shadow, decoration, paintStyle, blendMode)
        } else if (brush is ShaderBrush2) {
            // The shader is sized to the widest paragraph and the summed heights, so one gradient
            // spans the whole text block.
            var height = 0f
            var remainingWidth = 0f
            layout.paragraphs.let {
                for (index in it.indices) {
                    val p = it[index].paragraph
                    height += p.height
                    remainingWidth = max(remainingWidth, p.width)
                }
            }
            val width = remainingWidth
            val shader = brush.createShader(Size(width, height))
            val m = Matrix()
            // Copies the shader's current local matrix so the per-paragraph translations
            // accumulate on top of it.
            shader.getLocalMatrix(m)

            layout.paragraphs.let {
                for (index in it.indices) {
                    val p = it[index].paragraph
                    p.paint(
                        canvas, ShaderBrush(shader),
                        alpha, shadow, decoration, paintStyle, blendMode
                    )
                    canvas.translate(0f, p.height)
                    // Shifts the shader up by the same height the canvas moved down, keeping the
                    // gradient continuous across paragraphs.
                    m.postTranslate(0f, -p.height)
                    shader.setLocalMatrix(m)
                }
            }
        }
        canvas.restore()
    }

    fun drawItems(
        layout: ParagraphLayout,
        canvas: CanvasBase,
        brush: Brush2,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecorationFlags?,
        paintStyle: PaintStyle?,
        blendMode: Int
    ) {
        layout.paragraphs.let {
            for (index in it.indices) {
                val p = it[index].paragraph
                p.paint(canvas, brush, alpha, shadow, decoration, paintStyle, blendMode)
                canvas.translate(0f, p.height)
            }
        }
    }

/**
 * Each create() call returns a new empty ArrayDeque.
 */
class ArrayDequeFactory : InstanceFactory {
    override fun create(): Any = ArrayDeque<Any>()
}
