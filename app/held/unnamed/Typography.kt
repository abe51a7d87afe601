/*
 * Holds thirteen text styles, h1 through overline, as one immutable value. The primary constructor
 * stores the styles exactly as given. The font-family constructor runs each style through
 * FontFamilyMerge.merge with one shared family before it delegates. The no-argument constructor
 * builds a fixed type scale from FontFamilyMerge.defaultTextStyle and sends it through the
 * font-family constructor with FontFamily.Default. So the default scale is always merged, but
 * direct use of the primary constructor skips the merge.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * As a data class, equals, hashCode and copy cover all thirteen styles. copy goes through the
 * primary constructor, so it keeps each style as it is and merges no font family again.
 */
data class Typography(

    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle
) {
    /**
     * Construct a [Typography] whose styles are each merged with [defaultFontFamily].
     */
    constructor(
        defaultFontFamily: FontFamily,
        h1: TextStyle,
        h2: TextStyle,
        h3: TextStyle,
        h4: TextStyle,
        h5: TextStyle,
        h6: TextStyle,
        subtitle1: TextStyle,
        subtitle2: TextStyle,
        body1: TextStyle,
        body2: TextStyle,
        button: TextStyle,
        caption: TextStyle,
        overline: TextStyle
    ) : this(
        FontFamilyMerge.merge(h1, defaultFontFamily),
        FontFamilyMerge.merge(h2, defaultFontFamily),
        FontFamilyMerge.merge(h3, defaultFontFamily),
        FontFamilyMerge.merge(h4, defaultFontFamily),
        FontFamilyMerge.merge(h5, defaultFontFamily),
        FontFamilyMerge.merge(h6, defaultFontFamily),
        FontFamilyMerge.merge(subtitle1, defaultFontFamily),
        FontFamilyMerge.merge(subtitle2, defaultFontFamily),
        FontFamilyMerge.merge(body1, defaultFontFamily),
        FontFamilyMerge.merge(body2, defaultFontFamily),
        FontFamilyMerge.merge(button, defaultFontFamily),
        FontFamilyMerge.merge(caption, defaultFontFamily),
        FontFamilyMerge.merge(overline, defaultFontFamily)
    )

    /**
     * Sizes fall from h1 at 96.sp with a 112.sp line height to overline at 10.sp with a 16.sp line
     * height. Letter spacing is negative only for h1 (-1.5.sp) and h2 (-0.5.sp). Display weight is
     * used for h1 and h2, Emphasized for h6, subtitle2 and button, and Regular for the rest. The
     * arguments are positional, so their order must match h1 through overline; swapping two blocks
     * would silently swap those styles.
     */
    constructor() : this(
        FontFamily.Default,
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 96.sp,
            lineHeight = 112.sp,
            letterSpacing = (-1.5).sp,
            fontWeight = FontWeightSpan.Display
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 60.sp,
            lineHeight = 72.sp,
            letterSpacing = (-0.5).sp,
            fontWeight = FontWeightSpan.Display
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 48.sp, lineHeight = 56.sp, letterSpacing = 0.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 34.sp, lineHeight = 36.sp, letterSpacing = 0.25.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 24.sp, lineHeight = 24.sp, letterSpacing = 0.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 20.sp, lineHeight = 24.sp, letterSpacing = 0.15.sp,
            fontWeight = FontWeightSpan.Emphasized
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.15.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 14.sp, lineHeight = 24.sp, letterSpacing = 0.1.sp,
            fontWeight = FontWeightSpan.Emphasized
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.5.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = 0.25.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 14.sp, lineHeight = 16.sp, letterSpacing = 1.25.sp,
            fontWeight = FontWeightSpan.Emphasized
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.4.sp,
            fontWeight = FontWeightSpan.Regular
        ),
        FontFamilyMerge.defaultTextStyle.copy(
            fontSize = 10.sp, lineHeight = 16.sp, letterSpacing = 1.5.sp,
            fontWeight = FontWeightSpan.Regular
        )
    )
}
