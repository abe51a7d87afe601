/*
 * Holds fixed theme colours as RGBA floats in 0..1, plus a ThemeColorSet that is built once, on
 * first access.
 */
package unnamed

object ThemeColors {

    val primaryColor: ArgbColor = ArgbColor(red = 0.4f, green = 0f, blue = 0.2f, alpha = 1f)

    val secondaryColor = ArgbColor(red = 0f, green = 0f, blue = 0.2f, alpha = 1f)

    val colorSet: ThemeColorSet

    init {
        ArgbColor(red = 0.4f, green = 0f, blue = 1f, alpha = 1f)
        colorSet = ThemeColorSet()
    }
}
