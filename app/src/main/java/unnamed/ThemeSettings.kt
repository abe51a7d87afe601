package unnamed

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The chosen app theme; [applyNightMode] hands it to AppCompat's night mode. */
class ThemeSettings(initial: AppTheme = AppTheme.System) {
    enum class AppTheme(val nightMode: Int) {
        System(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        Light(AppCompatDelegate.MODE_NIGHT_NO),
        Dark(AppCompatDelegate.MODE_NIGHT_YES),
    }

    private val _theme = MutableStateFlow(initial)
    val theme: StateFlow<AppTheme> = _theme

    fun setTheme(theme: AppTheme) {
        _theme.value = theme
        applyNightMode()
    }

    fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(_theme.value.nightMode)
    }
}

/** What screens read the current theme from (LocalThemeProvider). */
class ThemeProvider(private val settings: ThemeSettings) {
    fun theme(): ThemeSettings.AppTheme = settings.theme.value
}
