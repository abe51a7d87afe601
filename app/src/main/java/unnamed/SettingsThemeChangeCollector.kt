/*
 * Applies a theme chosen in settings once the bottom sheet has finished hiding. It sets the
 * app-wide night mode, saves the theme and publishes it in the store's state. Finally it logs a
 * theme_change event with the color scheme label and settings screen path.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.ModalBottomSheetState

/**
 * Handles the collection of theme change actions in the settings screen.
 */
class SettingsThemeChangeCollector(
    private val bottomSheetController: ModalBottomSheetState,
    private val viewModel: SettingsViewModel,
    private val theme: ThemeMode,
) {
    suspend fun collect() {
        bottomSheetController.hide()
        val themeStore = viewModel.settingsStore
        // Night mode code for each theme
        val nightMode =
            when (theme.ordinal) {
                // The mapping follows ThemeMode declaration order: ordinal 0 gives MODE_NIGHT_YES
                // (2), 1 gives MODE_NIGHT_NO (1) and 2 gives MODE_NIGHT_FOLLOW_SYSTEM (-1).
                0 -> 2
                1 -> 1
                2 -> -1
                else -> throw NoWhenBranchMatchedException()
            }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        themeStore.saveTheme(theme)
        themeStore.state.value = theme
        val selectedTheme = ThemeMapper.toColorScheme(theme)
        viewModel.analytics.tracker.logEvent(
            "theme_change",
            mapOf(
                "selection" to selectedTheme.label,
                "screen_name" to Route2.SettingsRoute.SettingsScreen.path,
            ),
        )
    }
}
