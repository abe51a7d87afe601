/*
 * Builds TextStyle values in two ways and also serves as a heap ByteBuffer allocator. lerp walks
 * the span and paragraph properties of two styles one by one. Numeric and colour-like properties
 * go through a matching interpolation helper, while enumerated or object-valued ones go through
 * lerpDiscrete with the same fraction. Nullable properties are first replaced by a default, so
 * every helper gets two values. fillDefaults instead takes a single style and swaps each unset or
 * null property for a default, resolving text direction against the layout direction. allocate and
 * release deal in plain heap buffers, and zza forwards to zzne.zzc.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.measurement.zzne
import java.nio.ByteBuffer
import androidx.compose.ui.text.TextStyle

/**
 * Interpolates text styles and fills in their unset values; also hands out heap byte buffers.
 */
object TextStyleInterpolator : BufferAllocator, FlagSupplier {

    /**
     * Interpolates between [start] and [stop] at [fraction].
     *
     * @return a new text style that holds the interpolated values
     */
    @JvmStatic
    fun lerp(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle {
        // Only spanStyle and paragraphStyle of each input are read; the inputs' top-level
        // platformStyle takes no part in the result.
        val startSpanStyle = start.spanStyle
        val stopSpanStyle = stop.spanStyle

        // Nullable span properties are defaulted before interpolation. For example, a missing
        // fontWeight becomes FontWeightSpan.Default, and a missing baselineShift contributes a
        // multiplier of 0f, so a null start against a 0.5f stop interpolates from 0f. fontSize,
        // letterSpacing and background take the fraction as their middle argument, between the
        // start and stop values.
        val spanStyle = SpanStyleData(
            brush = lerpForeground(startSpanStyle.brush, stopSpanStyle.brush, fraction),
            fontSize = lerpUnit(
                startSpanStyle.fontSize,
                fraction,
                stopSpanStyle.fontSize,
            ),
            fontWeight = lerpSize(
                startSpanStyle.fontWeight ?: FontWeightSpan.Default,
                stopSpanStyle.fontWeight ?: FontWeightSpan.Default,
                fraction
            ),
            fontStyle = lerpDiscrete(
                fraction,
                startSpanStyle.fontStyle,
                stopSpanStyle.fontStyle
            ),
            fontSynthesis = lerpDiscrete(
                fraction,
                startSpanStyle.fontSynthesis,
                stopSpanStyle.fontSynthesis
            ),
            fontFamily = lerpDiscrete(
                fraction,
                startSpanStyle.fontFamily,
                stopSpanStyle.fontFamily
            ),
            fontFeatureSettings = lerpDiscrete(
                fraction,
                startSpanStyle.fontFeatureSettings,
                stopSpanStyle.fontFeatureSettings
            ),
            letterSpacing = lerpUnit(
                startSpanStyle.letterSpacing,
                fraction,
                stopSpanStyle.letterSpacing,
            ),
            baselineShift = BaselineShift(
                HashUtils.lerp(
                    startSpanStyle.baselineShift?.multiplier ?: 0f,
                    stopSpanStyle.baselineShift?.multiplier ?: 0f,
                    fraction
                )
            ),
            textGeometricTransform = lerpOffset(
                startSpanStyle.textGeometricTransform ?: GeometricTransform.Default,
                stopSpanStyle.textGeometricTransform ?: GeometricTransform.Default,
                fraction
            ),
            localeList = lerpDiscrete(
                fraction,
                startSpanStyle.localeList,
                stopSpanStyle.localeList
            ),
            background = ColorPacking.lerpColorsFraction(
                startSpanStyle.background,
                fraction,
                stopSpanStyle.background
            ),
            textDecoration = lerpDiscrete(
                fraction,
                startSpanStyle.textDecoration,
                stopSpanStyle.textDecoration
            ),
            shadow = lerpShadow(
                startSpanStyle.shadow ?: Shadow(),
                stopSpanStyle.shadow ?: Shadow(),
                fraction
            ),
            platformStyle = if (startSpanStyle.platformStyle == null && stopSpanStyle.platformStyle == null) {
                null
            } else {
                // platformStyle stays null only when both sides are null. Otherwise the start
                // value is used, or PlatformSpanStyle.Default when start is null, so the stop
                // side's platform style never reaches the result. For example, a null start and a
                // set stop give Default at every fraction.
                startSpanStyle.platformStyle ?: PlatformSpanStyle.Default
            },
            drawStyle = lerpDiscrete(
                fraction,
                startSpanStyle.drawStyle,
                stopSpanStyle.drawStyle
            ),
        )

        val startParaStyle = start.paragraphStyle
        val stopParaStyle = stop.paragraphStyle
        // Paragraph fields stored as plain Ints (textAlign, textDirection, lineBreak and hyphens)
        // are wrapped in their value classes for lerpDiscrete. The result is then cast back to
        // that class and unwrapped to the Int the constructor takes.
        val paragraphStyle = ParagraphStyle(
            textAlign = (lerpDiscrete(
                fraction,
                TextAlign(startParaStyle.textAlign),
                TextAlign(stopParaStyle.textAlign)
            ) as TextAlign).value,
            textDirection = (lerpDiscrete(
                fraction,
                TextDirection(startParaStyle.textDirection),
                TextDirection(stopParaStyle.textDirection)
            ) as TextDirection).direction,
            lineHeight = lerpUnit(
                startParaStyle.lineHeight,
                fraction,
                stopParaStyle.lineHeight,
            ),
            textIndent = lerpIndent(
                startParaStyle.textIndent ?: TextIndent.Default,
                stopParaStyle.textIndent ?: TextIndent.Default,
                fraction
            ),
            platformStyle = when {
                // A platform paragraph style is produced when either side has one, with the
                // missing side falling back to PlatformParagraphStyle.Default; when both are null
                // the result is null.
                startParaStyle.platformStyle != null || stopParaStyle.platformStyle != null -> {
                    val startPlatformStyle = startParaStyle.platformStyle ?: PlatformParagraphStyle.Default
                    val stopPlatformStyle = stopParaStyle.platformStyle ?: PlatformParagraphStyle.Default

                    // Equal includeFontPadding values return the start style as it is, including
                    // its emojiSupportMatch, so a differing stop emojiSupportMatch is ignored in
                    // that case.
                    if (startPlatformStyle.includeFontPadding ==
                        stopPlatformStyle.includeFontPadding) {

                        startPlatformStyle
                    } else {
                        // Only when includeFontPadding differs are both emojiSupportMatch and
                        // includeFontPadding chosen discretely by fraction.
                        PlatformParagraphStyle(
                            emojiSupportMatch = (lerpDiscrete(
                                fraction,
                                EmojiSupportMatch(startPlatformStyle.emojiSupportMatch),
                                EmojiSupportMatch(stopPlatformStyle.emojiSupportMatch)
                            ) as EmojiSupportMatch).value,
                            includeFontPadding = lerpDiscrete(
                                fraction,
                                startPlatformStyle.includeFontPadding,
                                stopPlatformStyle.includeFontPadding
                            )
                        )
                    }
                }
                else -> null
            },
            lineHeightStyle = lerpDiscrete(
                fraction,
                startParaStyle.lineHeightStyle,
                stopParaStyle.lineHeightStyle
            ),
            lineBreak = (lerpDiscrete(
                fraction,
                LineBreak(startParaStyle.lineBreak),
                LineBreak(stopParaStyle.lineBreak)
            ) as LineBreak).value,
            hyphens = (lerpDiscrete(
                fraction,
                Hyphens(startParaStyle.hyphens),
                Hyphens(stopParaStyle.hyphens)
            ) as Hyphens).value,
            textMotion = lerpDiscrete(
                fraction,
                startParaStyle.textMotion,
                stopParaStyle.textMotion
            ),
        )

        // The result's platformStyle is left to TextStyle's own default.
        return TextStyle(
            spanStyle = spanStyle,
            paragraphStyle = paragraphStyle,
        )
    }

    /**
     * Fills unset properties of [textStyle] with default values.
     *
     * @param textStyle the TextStyle that may have unset values
     * @param layoutDirection the direction used when the text direction is content-based or unspecified
     *
     * @return the TextStyle without unset values
     */
    @JvmStatic
    fun fillDefaults(
        textStyle: TextStyle,
        layoutDirection: LayoutDirection
    ): TextStyle {
        // Span properties left null or unspecified are filled: brush via takeOrElse, fontStyle as
        // 0 and fontSynthesis as 1 when null, and localeList from the current LocaleListProvider
        // list. platformStyle and the other nullable fields not defaulted here are copied
        // unchanged, so platformStyle may stay null.
        val spanStyle = SpanStyleData(
            brush = textStyle.spanStyle.brush.takeOrElse { DefaultColor },
            fontSize = if (TextUnits.isUnspecified(textStyle.spanStyle.fontSize)) {
                // Only an unspecified size, as TextUnits judges it, is replaced; any specified
                // value passes through.
                DefaultFontSize
            } else {
                textStyle.spanStyle.fontSize
            },
            fontWeight = textStyle.spanStyle.fontWeight
                ?: FontWeightSpan.Default,
            fontStyle = FontStyle(textStyle.spanStyle.fontStyle?.value ?: 0),
            fontSynthesis = FontSynthesis(textStyle.spanStyle.fontSynthesis?.value ?: 1),
            fontFamily = textStyle.spanStyle.fontFamily
                ?: FontFamily.default(),
            fontFeatureSettings = textStyle.spanStyle.fontFeatureSettings
                ?: "",
            letterSpacing = if (TextUnits.isUnspecified(textStyle.spanStyle.letterSpacing)) {
                DefaultLetterSpacing
            } else {
                textStyle.spanStyle.letterSpacing
            },
            baselineShift = BaselineShift(textStyle.spanStyle.baselineShift?.multiplier ?: 0f),
            textGeometricTransform = textStyle.spanStyle.textGeometricTransform
                ?: GeometricTransform.Default,
            localeList = textStyle.spanStyle.localeList
                ?: LocaleListProvider.Instance.current(),
            // 16L marks an unspecified color
            background = if (textStyle.spanStyle.background == 16L) {
                DefaultBackgroundColor
            } else {
                textStyle.spanStyle.background
            },
            textDecoration = textStyle.spanStyle.textDecoration
                ?: TextDecoration.Default,
            shadow = textStyle.spanStyle.shadow ?: Shadow.Default,
            platformStyle = textStyle.spanStyle.platformStyle,
            drawStyle = textStyle.spanStyle.drawStyle
                ?: FillStyle,
        )

        // Int.MIN_VALUE marks an unset textAlign or hyphens, which are replaced by 5 and 1, and 0
        // marks an unset lineBreak, which is replaced by LineBreak.Default. lineHeightStyle and
        // platformStyle are copied and may stay null.
        val paragraphStyle = ParagraphStyle(
            textAlign = if (TextAlign.sameValue(textStyle.paragraphStyle.textAlign, Int.MIN_VALUE)) {
                5
            } else {
                textStyle.paragraphStyle.textAlign
            },
            // content-based (3) and unspecified directions are resolved against the layout direction
            textDirection = textStyle.paragraphStyle.textDirection.let { direction ->
                when {
                    // For example, direction 3 becomes 5 under Rtl, and Int.MIN_VALUE becomes 1
                    // under Ltr; every other direction is kept.
                    TextDirection.sameValue(direction, 3) -> when (layoutDirection) {
                        // Ltr and Rtl are the only branches listed, so this when needs no else.
                        LayoutDirection.Ltr -> 4
                        LayoutDirection.Rtl -> 5
                    }
                    TextDirection.sameValue(direction, Int.MIN_VALUE) -> when (layoutDirection) {
                        LayoutDirection.Ltr -> 1
                        LayoutDirection.Rtl -> 2
                    }
                    else -> direction
                }
            },
            lineHeight = if (TextUnits.isUnspecified(textStyle.paragraphStyle.lineHeight)) {
                DefaultLineHeight
            } else {
                textStyle.paragraphStyle.lineHeight
            },
            textIndent = textStyle.paragraphStyle.textIndent
                ?: TextIndent.Default,
            platformStyle = textStyle.paragraphStyle.platformStyle,
            lineHeightStyle = textStyle.paragraphStyle.lineHeightStyle,
            lineBreak = if (textStyle.paragraphStyle.lineBreak == 0) {
                LineBreak.Default
            } else {
                textStyle.paragraphStyle.lineBreak
            },
            hyphens = if (Hyphens.sameValue(textStyle.paragraphStyle.hyphens, Int.MIN_VALUE)) {
                1
            } else {
                textStyle.paragraphStyle.hyphens
            },
            textMotion = textStyle.paragraphStyle.textMotion
                ?: TextMotion.Default
        )

        // Unlike lerp, this carries the outer platformStyle over from the input.
        return TextStyle(
            spanStyle = spanStyle,
            paragraphStyle = paragraphStyle,
            platformStyle = textStyle.platformStyle
        )
    }

    override fun release(instance: ByteBuffer) {
        // heap buffers need no explicit release
    }

    override fun allocate(size: Int): ByteBuffer {
        // Each call returns a new zero-filled heap buffer with capacity and limit equal to size
        // and position 0; a negative size throws IllegalArgumentException.
        val buffer = ByteBuffer.allocate(size)
        return buffer
    }

    override fun zza(): Any? = zzne.zzc()
}
