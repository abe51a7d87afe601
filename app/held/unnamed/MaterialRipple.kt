/*
 * Supplies ripple factories and alpha presets for Compose. When neither radius nor color is set,
 * it reuses two shared default instances, and rememberRipple switches to the fallback
 * implementation when the composition local flag is set.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object MaterialRipple {

    /**
     * A static local, so changing its value recomposes the whole subtree under the provider rather
     * than only the places that read it.
     */
    val useFallbackRipple = staticCompositionLocalOf { false }

    val localRippleSettings = compositionLocalOf { RippleSettings() }

    val defaultBoundedRipple = RippleFactory(true, Dp.Unspecified, Color.Unspecified)

    val defaultUnboundedRipple = RippleFactory(false, Dp.Unspecified, Color.Unspecified)

    /**
     * The light high-contrast values are double the low-contrast ones; the dark set matches the
     * low-contrast set except for its last value.
     */
    val lightThemeHighContrastAlpha = RippleAlphas(0.16f, 0.24f, 0.08f, 0.24f)

    val lightThemeLowContrastAlpha = RippleAlphas(0.08f, 0.12f, 0.04f, 0.12f)

    val darkThemeAlpha = RippleAlphas(0.08f, 0.12f, 0.04f, 0.1f)

    // Unspecified radius and color reuse the shared default instances.
    fun ripple(
        bounded: Boolean = true,
        radius: Dp = Dp.Unspecified,
        color: Color = Color.Unspecified,
    ): RippleFactory =
        if (radius == Dp.Unspecified && color == Color.Unspecified) {
            if (bounded) defaultBoundedRipple else defaultUnboundedRipple
        } else {
            RippleFactory(bounded, radius, color)
        }

    /**
     * Must be called during composition because it reads the fallback flag from the composition
     * local.
     */
    @Composable
    fun rememberRipple(
        bounded: Boolean = true,
        radius: Dp = Dp.Unspecified,
        color: Color = Color.Unspecified,
    ): RippleIndication =
        if (useFallbackRipple.current) {
            rememberFallbackRipple(bounded, radius, color)
        } else {
            ripple(bounded, radius, color)
        }
}
