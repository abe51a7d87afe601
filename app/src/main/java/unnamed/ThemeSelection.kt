package unnamed

/** The theme choice as analytics names it (ThemeMapper): the "selection" of a theme_change event. */
enum class ThemeSelection(val label: String) {
    Dark("dark"),
    Light("light"),
    System("system"),
}
