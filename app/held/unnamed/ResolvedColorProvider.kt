/*
 * Resolves a panel color in order: the panel's own value, then a color from the local holder, then
 * one derived from local sensitivity and the light-theme flag.
 */
package unnamed

class ResolvedColorProvider(private val panel: Panel) : ColorProvider {
    override fun getColor(): Long {
        var color = panel.alignment.value
        // 16 marks an unspecified color
        if (color == 16L) {
            val colorHolder = readLocal(panel, LocalColorHolder) as ColorHolder?
            if (colorHolder != null) {
                color = colorHolder.color
                if (color != 16L) {
                    return color
                }
            }
            // Reached when the panel color is unspecified and the holder is absent or unspecified
            // too.
            color = ShapeSelector.clampDuration(
                (readLocal(panel, LocalColorSensitivity) as ColorSensitivity).sensitivity,
                (readLocal(panel, LocalView) as ThemeInfo).isLight,
            )
        }
        return color
    }
}
