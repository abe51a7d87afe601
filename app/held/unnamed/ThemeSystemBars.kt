/*
 * Theme root that resolves dark or light mode from ThemeMode and picks the matching color set from
 * the provider. It can also update the system bars. It wraps content in AppMaterialTheme and in
 * composition locals carrying colors, dimensions, shapes, animations and ripple. Every Material
 * color slot takes one text color, and every typography slot is 50 sp.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView

@Composable
fun ThemeWithSystemBars(
    themeMode: ThemeMode,
    colors: ScreenArgsProvider = DefaultScreenArgsProvider(),
    useDarkSystemBars: Boolean = true,
    useLightSystemBars: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    val isDarkTheme = when (themeMode) {
        ThemeMode.SYSTEM -> {
            // In SYSTEM mode the night bits of the current uiMode decide the theme. Any value
            // other than UI_MODE_NIGHT_YES, including undefined, gives the light theme.
            val nightModeFlags = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK
            nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        }
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }
    val actualColors = if (isDarkTheme) {
        colors.darkColors()
    } else {
        colors.lightColors()
    }

    // System bars are updated only when useDarkSystemBars is false. The SideEffect runs after each
    // successful composition, so the bars follow the latest theme and colors.
    if (!useDarkSystemBars) {
        // A dialog host provides its own window; otherwise use the hosting activity's window
        val window = (LocalView.current.parent as? ViewGroupHost)?.getWindow()
            ?: LocalView.current.context.getActivity()?.window
        val view: View = LocalView.current
        // The effect object survives recomposition and is rebuilt only when the view or the
        // resolved window changes. The window is null when neither lookup finds one.
        val systemBars = remember(view, window) { SystemBarsEffect(view, window) }
        SideEffect {
            systemBars.update(isDarkTheme, actualColors)
        }
    }
    // When useLightSystemBars is true, the fallback theme color replaces the palette's text color
    // in the Material colors. The ripple below still uses the palette's own text color.
    val textColor = if (useLightSystemBars) {
        ThemeColor.fallback
    } else {
        actualColors.textColor
    }

    AppMaterialTheme(
        remember(textColor) {
            MaterialColors(
                textColor, textColor, textColor, textColor, textColor, textColor,
                textColor, textColor, textColor, textColor, textColor, textColor,
                false
            )
        },
        MaterialTypography(
            AppThemeLocals.fontFamily,
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50)),
            TextStyleSpec(fontSize = spOf(50))
        ),
        ThemeShapeSet.Default
    ) {
        CompositionLocalProvider(
            AppThemeLocals.LocalDimensions provides Dimensions.Default,
            AppThemeLocals.LocalElevations provides Elevations.Default,
            AppThemeLocals.LocalTypeScale provides TypeScale.Default,
            ColorLocals.LocalColors provides actualColors,
            ColorLocals.LocalColorsProvider provides colors,
            StyleLocals.LocalShapes provides ThemeShapes.Default,
            StyleLocals.LocalAnimations provides ThemeAnimations.Default,
            IndicationLocals.LocalRipple provides remember(actualColors.textColor) {
                RippleStyle(actualColors.textColor)
            },
            content = content
        )
    }
}

/**
 * Recurses through baseContext along the ContextWrapper chain until it reaches an Activity, and
 * returns null for any other kind of context.
 */
private fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.getActivity()
    else -> null
}
