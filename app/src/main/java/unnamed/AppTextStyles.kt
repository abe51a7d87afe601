/*
 * Holds the app's text styles as one immutable set and provides it to compositions through a
 * static composition local, whose default is an instance with every style at its default. The
 * alias getters each return one of the base styles, so several names share a size and weight.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles the screens read through [LocalTextStyles]. */
@Immutable
class AppTextStyles(
    val titleLarge: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 28.sp),
    val titleSmall: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 22.sp),
    val bodyMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp),
    val bodySmall: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 20.sp),
    val label: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 18.sp),
    val title: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 22.sp),
    val labelSmall: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.sp),
    val captionLarge: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 13.sp, lineHeight = 16.sp),
    val captionSmall: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp),
    val mediumStyle: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.sp),
    val regularStyle: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 16.sp),
    val footnote: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 11.sp, lineHeight = 14.sp),
) {
    /**
     * body and link resolve to bodyMedium (16sp normal weight on a 22sp line); bodyEmphasis
     * resolves to bodySmall (16sp bold on a 20sp line).
     */
    val body: TextStyle get() = bodyMedium
    val bodyEmphasis: TextStyle get() = bodySmall
    val link: TextStyle get() = bodyMedium
    val buttonLabel: TextStyle get() = mediumStyle
    /**
     * buttonLabel and button both read mediumStyle, which is 16sp medium weight on a 20sp line.
     */
    val button: TextStyle get() = mediumStyle
    val labelLarge: TextStyle get() = label
    val topBarTitle: TextStyle get() = titleSmall
    /** The bottom bar's label, selected and not. */
    fun selectedTextStyle(): TextStyle = captionLarge
    fun defaultTextStyle(): TextStyle = captionSmall
}

/**
 * When a provider's value changes, a static local recomposes everything below that provider, not
 * just the readers. The default applies where nothing provides one.
 */
val LocalTextStyles = staticCompositionLocalOf { AppTextStyles() }
