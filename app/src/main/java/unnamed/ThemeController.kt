package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored theme mode (preference "theme_mode", SYSTEM when none is stored) and whether it has
 * been applied to the night mode yet.
 */
class ThemeController(private val preferences: SharedPreferences) {
    var applied: Boolean = false

    val state: MutableStateFlow<ThemeMode> = MutableStateFlow(
        preferences.getString("theme_mode", null)?.let(ThemeMode::valueOf) ?: ThemeMode.SYSTEM
    )

    /** Keeps [theme] for the next start (SettingsThemeChangeCollector). */
    fun saveTheme(theme: ThemeMode) {
        preferences.edit().putString("theme_mode", theme.name).apply()
    }
}
