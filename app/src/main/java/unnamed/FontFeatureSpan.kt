/*
 * A span that applies a font feature settings string to the text paint.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(private val fontFeatureSettings: String) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.fontFeatureSettings = fontFeatureSettings
    }

    /**
     * Setting the same value during measuring keeps measured widths equal to the drawn glyphs.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.fontFeatureSettings = fontFeatureSettings
    }
}
