/*
 * Sets a typeface span over a text range, with the typeface built from the span style's family,
 * weight, style and decoration.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned

internal class TypefaceSpanApplier(
    private val spannable: Spannable,
    private val typefaceProvider: QuadFunction<SpanFontFamily, FontWeightSpan, FontStyleSpan, TextDecorationSpan, Typeface>,
) : TriFunction<SpanStyleData, Int, Int, Unit> {
    override fun apply(spanStyle: SpanStyleData, start: Int, end: Int) {
        // Missing fields fall back: weight to FontWeightSpan.DEFAULT, the style value to 0 and the
        // decoration value to 1.
        val typeface = typefaceProvider.applyQuad(
            spanStyle.fontFamily,
            spanStyle.fontWeight ?: FontWeightSpan.DEFAULT,
            FontStyleSpan(
                spanStyle.fontStyle?.value ?: 0
            ),
            TextDecorationSpan(
                spanStyle.textDecoration?.value ?: 1
            )
        )
        // The exclusive-exclusive flag keeps text inserted at either edge of the range outside the
        // span.
        spannable.setSpan(
            TypefaceStyleSpan(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
