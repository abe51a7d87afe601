/*
 * Forces each line's ascent-to-descent extent to lineHeight rounded up, scaling descent in the
 * same ratio.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class FixedLineHeightSpan(private val lineHeight: Float) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fontMetrics: Paint.FontMetricsInt
    ) {

        val originalExtend = fontMetrics.descent - fontMetrics.ascent

        if (originalExtend <= 0) return

        val targetExtend = ceil(this.lineHeight).toInt()

        // For example, ascent -20 and descent 5 (extent 25) with lineHeight 30.2 give target 31,
        // ratio 1.24, descent 7 and ascent -24.
        val ratio = 1.0f * targetExtend / originalExtend

        fontMetrics.descent = ceil(fontMetrics.descent.toDouble() * ratio).toInt()
        fontMetrics.ascent = fontMetrics.descent - targetExtend
    }
}
