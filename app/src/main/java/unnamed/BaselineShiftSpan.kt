/*
 * Moves the text baseline by the font ascent times scale, rounded up, in both drawing and
 * measuring so that layout matches rendering.
 */
package unnamed

import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

class BaselineShiftSpan(val scale: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: android.text.TextPaint) {
        with(textPaint) {
            // Ascent is negative, so with ascent -20.8 and scale 0.5, ceil(-10.4) gives -10 and
            // the text moves up 10 pixels.
            baselineShift += ceil(ascent() * scale).toInt()
        }
    }

    override fun updateMeasureState(textPaint: android.text.TextPaint) {
        with(textPaint) {
            baselineShift += ceil(ascent() * scale).toInt()
        }
    }
}
