package unnamed

import android.content.Context
import androidx.annotation.StyleRes
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R

/** The SDK screens' theme for the host's theme parameters: dark when they ask for dark mode, else light. */
object ThemeResolver {
    @StyleRes
    fun resolve(context: Context, themeParams: LandaZoThemeParams): Int =
        if (themeParams.isDarkModeEnabled(context)) R.style.LandaZo_Theme_Dark else R.style.LandaZo_Theme_Light

    @StyleRes
    fun resolveTheme(context: Context, themeParams: LandaZoThemeParams): Int = resolve(context, themeParams)

    @StyleRes
    fun getThemeResId(context: Context, themeParams: LandaZoThemeParams): Int = resolve(context, themeParams)
}
