package unnamed

/**
 * Handles the collection of theme change actions in the settings screen.
 */
class SettingsThemeChangeCollector(
    private val bottomSheetController: BottomSheetController,
    private val viewModel: SettingsViewModel,
    private val theme: ThemeMode,
) {
    suspend fun collect() {
        // The sheet is hidden before the theme is applied.
        bottomSheetController.hide()
        val themeStore = viewModel.settingsStore
        // Night mode code for each theme
        val nightMode =
            when (theme.ordinal) {
                0 -> 2
                1 -> 1
                2 -> -1
                else -> throw NoWhenBranchMatchedException()
            }
        NightModeController.setDefaultNightMode(nightMode)
        // The theme is stored before the in-memory state is updated.
        themeStore.preferences.saveTheme(theme)
        themeStore.currentTheme.value = theme
        val selectedTheme = ThemeMapper.toColorScheme(theme)
        viewModel.dispatcher.tracker.track(
            eventName = "theme_change",
            properties = mapOf(
                "selection" to selectedTheme.label,
                "screen_name" to SettingsRoute.SettingsScreen.instance.destination.path,
            ),
        )
    }
}
