package unnamed

/**
 * The app's theme choice. Its order gives the night mode (MainApplication,
 * SettingsThemeChangeCollector): DARK -> MODE_NIGHT_YES, LIGHT -> MODE_NIGHT_NO,
 * SYSTEM -> MODE_NIGHT_FOLLOW_SYSTEM.
 */
enum class ThemeMode {
    DARK,
    LIGHT,
    SYSTEM,
}
