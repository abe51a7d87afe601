/*
 * Turns TextUnit values packed in a Long into Android text spans and pixel sizes. Sp values become
 * pixels through the supplied Density, Em values stay relative to the font size, and other unit
 * types add no span (toPixels returns NaN for them). Every span is set SPAN_EXCLUSIVE_EXCLUSIVE,
 * so text inserted at its edges is not covered.
 */
package unnamed

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import kotlin.math.roundToInt

object SpanStyleUtils {
    @JvmStatic
    fun toMetricSpan(
        sp: Long,
        density: Density,
    ): MetricAffectingSpan? = when {
        // Sp spacing is converted to pixels here, while Em spacing is passed on as its raw value.
        TextUnit.getUnitType(sp) == TextUnitType.Sp -> {
            LetterSpacingSpan2(with(density) { sp.toPx() })
        }

        TextUnit.getUnitType(sp) == TextUnitType.Em -> {
            LetterSpacingSpan(TextUnit.getValue(sp))
        }

        else -> null
    }

    /**
     * Converts a [TextUnit] to pixels using the current density.
     *
     * @param factor The current font size, used to scale `Em` values
     */
    @JvmStatic
    fun toPixels(sp: Long, factor: Float, density: Density) =
        with(density) {
            when (TextUnit.getUnitType(sp)) {
                TextUnitType.Sp -> {
                    // Above a 1.05 font scale the result is scaled from the font size instead of
                    // converted directly: a 40px factor whose sp value is 20, with a 30sp input,
                    // gives 40 * 30 / 20 = 60px.
                    if (density.fontScale > 1.05) {
                        factor * (TextUnit.getValue(sp) / TextUnit.getValue(factor.toSp()))
                    } else {
                        sp.toPx()
                    }
                }

                // Relative to factor: 1.5em with a 16px font size gives 24px.
                TextUnitType.Em -> {
                    factor * TextUnit.getValue(sp)
                }

                else -> Float.NaN
            }
        }

    @JvmStatic
    fun applyColor(
        spannableText: Spannable,
        color: Long,
        start: Int,
        end: Int
    ) {
        // A color equal to this value adds no span and leaves the text's current color.
        val defaultColor = 0x10L
        if (color != defaultColor) {
            spannableText.setSpan(
                ForegroundColorSpan(color.toHighInt()),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    @JvmStatic
    fun applySize(
        spannableText: Spannable,
        sp: Long,
        density: Density,
        start: Int,
        end: Int
    ) {
        when {
            TextUnit.getUnitType(sp) == TextUnitType.Sp -> {
                // The dip argument is false, so the size is in pixels, rounded to the nearest
                // integer.
                spannableText.setSpan(
                    AbsoluteSizeSpan(with(density) { sp.toPx().roundToInt() }, false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            TextUnit.getUnitType(sp) == TextUnitType.Em -> {
                spannableText.setSpan(
                    RelativeSizeSpan(TextUnit.getValue(sp)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    @JvmStatic
    fun applyLineHeight(
        spannableText: Spannable,
        lineHeight: Long,
        currentFontSize: Float,
        density: Density
    ) {
        // NaN, which comes from a unit that is neither Sp nor Em, skips the span. Otherwise the
        // span covers the whole text, from 0 to its length.
        val pixels = toPixels(lineHeight, currentFontSize, density)
        if (!pixels.isNaN()) {
            spannableText.setSpan(
                FixedLineHeightSpan(pixels),
                0, spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
