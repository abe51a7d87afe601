/*
 * Merges explicit span style values into SpanStyleData and interpolates text values. merge keeps
 * each current field unless the matching argument is given; null, unspecified sizes and
 * unspecified colors count as not given. When nothing would change, merge returns the same
 * instance. The two interpolation helpers fall back to a step at one half when values cannot be
 * blended.
 */
package unnamed

val DefaultFontSize: TextUnit = 14.sp

val ZeroFontSize: TextUnit = 0.sp

val DefaultColor: Color = Color.Black

val DefaultForegroundStyle: TextForegroundStyle = TextForegroundStyle.from(Color.White)

fun SpanStyleData.merge(
    color: Color,
    brush: Brush?,
    alpha: Float,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: TextUnit,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Color,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    platformStyle: PlatformSpanStyle?,
    drawStyle: DrawStyle?
): SpanStyleData {
    // Every argument must be absent or equal to the current field, and brush must equal the
    // current brush; color counts only without a brush, alpha only with one, and font family is
    // compared by identity.
    if (
        (fontSize.isUnspecified || fontSize == this.fontSize) &&
        (brush != null || !color.isSpecified || color == textForegroundStyle.color) &&
        (fontStyle == null || fontStyle == this.fontStyle) &&
        (fontWeight == null || fontWeight == this.fontWeight) &&
        (fontFamily == null || fontFamily === this.fontFamily) &&
        (letterSpacing.isUnspecified || letterSpacing == this.letterSpacing) &&
        (textDecoration == null || textDecoration == this.textDecoration) &&
        brush == textForegroundStyle.brush &&
        (brush == null || alpha == textForegroundStyle.alpha) &&
        (fontSynthesis == null || fontSynthesis == this.fontSynthesis) &&
        (fontFeatureSettings == null || fontFeatureSettings == this.fontFeatureSettings) &&
        (baselineShift == null || baselineShift == this.baselineShift) &&
        (textGeometricTransform == null || textGeometricTransform == this.textGeometricTransform) &&
        (localeList == null || localeList == this.localeList) &&
        (!background.isSpecified || background == this.background) &&
        (shadow == null || shadow == this.shadow) &&
        (platformStyle == null || platformStyle == this.platformStyle) &&
        (drawStyle == null || drawStyle == this.drawStyle)
    ) {
        // Returning the receiver avoids a new allocation when the merge would change nothing.
        return this
    }

    // A brush takes priority over color, and alpha is then applied to the brush.
    val first = if (brush != null) {
        TextForegroundStyle.from(alpha, brush)
    } else {
        TextForegroundStyle.from(color)
    }

    // A given value replaces the current one field by field; for example, a 16.sp fontSize over a
    // 14.sp style yields 16.sp, while a null fontWeight keeps the current weight.
    return SpanStyleData(
        textForegroundStyle = textForegroundStyle.merge(first),
        fontSize = if (!fontSize.isUnspecified) fontSize else this.fontSize,
        fontWeight = fontWeight ?: this.fontWeight,
        fontStyle = fontStyle ?: this.fontStyle,
        fontSynthesis = fontSynthesis ?: this.fontSynthesis,
        fontFamily = fontFamily ?: this.fontFamily,
        fontFeatureSettings = fontFeatureSettings ?: this.fontFeatureSettings,
        letterSpacing = if (!letterSpacing.isUnspecified) letterSpacing else this.letterSpacing,
        baselineShift = baselineShift ?: this.baselineShift,
        textGeometricTransform = textGeometricTransform ?: this.textGeometricTransform,
        localeList = localeList ?: this.localeList,
        background = if (background.isSpecified) background else this.background,
        textDecoration = textDecoration ?: this.textDecoration,
        shadow = shadow ?: this.shadow,
        platformStyle = platformStyle ?: this.platformStyle,
        drawStyle = drawStyle ?: this.drawStyle,
    )
}

/**
 * Returns [start] when [fraction] is below one half, otherwise [stop].
 */
fun <T> pickByFraction(
    fraction: Float,
    start: T,
    stop: T
): T {
    // A fraction of exactly 0.5 already picks stop.
    return if (fraction < 0.5) start else stop
}

/**
 * Interpolates between two TextUnits; if either of them is unspecified, one of them is picked by the fraction.
 */
fun lerpTextUnit(
    start: TextUnit,
    fraction: Float,
    stop: TextUnit
): TextUnit {
    // For example, an unspecified start with fraction 0.3 returns start unchanged, while 0.7
    // returns stop.
    if (!start.isUnspecified && !stop.isUnspecified) {
        return lerp(start, fraction, stop)
    }
    return pickByFraction(fraction, start, stop)
}
