/*
 * Span that applies one Typeface to text, setting it both when drawing and when measuring, so
 * measured widths match the drawn glyphs.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.apply {
            typeface = this@TypefaceSpan.typeface
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.apply {
            typeface = this@TypefaceSpan.typeface
        }
    }
}
