/*
 * Lists the two theme modes, light and dark, as plain enum constants.
 */
package landaZo.common.options.theme

enum class LandaZoThemeMode {
    LIGHT,
    DARK
}
