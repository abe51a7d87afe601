package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/**
 * A wrapper around the creation of a [BoringLayout] to encapsulate the usage of
 * [BoringLayout.Metrics].
 */
internal object BoringLayoutFactory {

    /**
     * metrics should come from getBoringMetrics for the same source and paint.
     */
    fun createBoringLayout(
        source: CharSequence,
        paint: TextPaint,
        outerWidth: Int,
        align: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: BoringLayout.Metrics,
        includePad: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsisWidth: Int,
    ): BoringLayout = BoringLayout(
        source,
        paint,
        outerWidth,
        align,
        spacingMult,
        spacingAdd,
        metrics,
        includePad,
        ellipsize,
        ellipsisWidth
    )

    /**
     * Returns the [BoringLayout.Metrics] of the text, or null when the text direction is RTL
     * or the text is not boring.
     */
    fun getBoringMetrics(source: CharSequence, paint: TextPaint, textDir: TextDirectionHeuristic): BoringLayout.Metrics? =
        if (!textDir.isRtl(source, 0, source.length)) {
            // A null metrics argument lets isBoring allocate a new Metrics object.
            BoringLayout.isBoring(source, paint, null)
        } else {
            // The direction check covers the whole text, so a single RTL result gives null and
            // skips the boring check entirely.
            null
        }
}
