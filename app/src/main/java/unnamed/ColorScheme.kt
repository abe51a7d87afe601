package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the screens read them through [LocalColorScheme] (light or dark, see
 * [AppColorTheme]).
 */
@Immutable
class ColorScheme(
    private val dark: Boolean,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val divider: Color,
    val shimmerBase: Color,
    val shimmerHighlight: Color,
    val scrim: Color,
) {
    fun isDark(): Boolean = dark

    val textColor: Color get() = onBackground
    val primaryText: Color get() = onBackground
    val secondaryText: Color get() = onSurfaceVariant
    val iconTint: Color get() = onSurfaceVariant
    val iconPrimary: Color get() = onBackground
    val cardBackground: Color get() = surface
    val tabIndicator: Color get() = primary
    val screenBackground: Color get() = background
    fun pageBackground(): Color = background
    val icon: Color get() = iconTint
    val topBarBackground: Color get() = background
    val topBarText: Color get() = onBackground
    val secondaryBackground: Color get() = surfaceVariant
    val tabBackground: Color get() = background
    /** The dark banner behind the sign-in screens' white text, and the gold of their accents. */
    val bannerBackground: Color get() = Color(0xFF10243E)
    /** Text on [bannerBackground]. */
    val bannerContent: Color get() = Color.White
    val accent: Color get() = Color(0xFFF5B700)
    /** The bottom bar's tab ripple, and its selected and unselected icon colours. */
    val ripple: Color get() = primary
    fun activeColor(): Color = primary
    fun inactiveColor(): Color = onSurfaceVariant

    companion object {
        val Light = ColorScheme(
            dark = false,
            background = Color(0xFFFFFFFF),
            onBackground = Color(0xFF111111),
            surface = Color(0xFFF3F4F6),
            onSurface = Color(0xFF111111),
            surfaceVariant = Color(0xFFE4E6EA),
            onSurfaceVariant = Color(0xFF5A5F66),
            primary = Color(0xFF0B5CAD),
            onPrimary = Color(0xFFFFFFFF),
            secondary = Color(0xFF5A5F66),
            divider = Color(0xFFDADCE0),
            shimmerBase = Color(0xFFE4E6EA),
            shimmerHighlight = Color(0xFFF3F4F6),
            scrim = Color(0x99000000),
        )

        val Dark = ColorScheme(
            dark = true,
            background = Color(0xFF121212),
            onBackground = Color(0xFFEEEEEE),
            surface = Color(0xFF1E1F22),
            onSurface = Color(0xFFEEEEEE),
            surfaceVariant = Color(0xFF2B2D31),
            onSurfaceVariant = Color(0xFFA9ADB3),
            primary = Color(0xFF8AB8EE),
            onPrimary = Color(0xFF111111),
            secondary = Color(0xFFA9ADB3),
            divider = Color(0xFF34363B),
            shimmerBase = Color(0xFF2B2D31),
            shimmerHighlight = Color(0xFF3A3C41),
            scrim = Color(0x99000000),
        )
    }
}

val LocalColorScheme = staticCompositionLocalOf { ColorScheme.Light }

/**
 * Provides the light or the dark [ColorScheme] to [content], and its text colour as the content
 * colour of a text drawn with no colour. The stored theme reaches the configuration through
 * AppCompat's night mode (MainApplication), so the night bits decide.
 */
@Composable
fun AppColorTheme(content: @Composable () -> Unit) {
    val scheme = if (isSystemInDarkTheme()) ColorScheme.Dark else ColorScheme.Light
    CompositionLocalProvider(LocalColorScheme provides scheme, LocalContentColor provides scheme.textColor, content = content)
}
