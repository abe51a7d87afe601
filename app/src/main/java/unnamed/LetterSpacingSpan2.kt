/*
 * Converts an absolute spacing into em-based letterSpacing for both drawing and measuring; for
 * example, spacing 2 at size 20 and scale 1 gives 0.1.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class LetterSpacingSpan2(internal val spacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) = apply(tp)
    override fun updateMeasureState(tp: TextPaint) = apply(tp)
    private fun apply(paint: TextPaint) {
        val size = paint.textSize * paint.textScaleX
        // A zero size is skipped, which leaves the spacing unchanged.
        if (size != 0f) paint.letterSpacing = spacing / size
    }
}
