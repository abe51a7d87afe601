package unnamed

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.StateFlow

/**
 * The stored theme (ThemeController) as MainActivity reads it; [applyNightMode] hands it to
 * AppCompat's night mode, mapped as MainApplication does.
 */
class ThemeSettings(private val controller: ThemeController) {
    val theme: StateFlow<ThemeMode> = controller.state

    fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            when (controller.state.value) {
                ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}

/** What screens read the current theme from (LocalThemeProvider). */
class ThemeProvider(private val settings: ThemeSettings) {
    fun theme(): ThemeMode = settings.theme.value
}
