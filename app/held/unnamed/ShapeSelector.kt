/*
 * Picks a RippleAlpha and a color from a color's luminance and a shape flag. With the alternative
 * shape, luminance above 0.5 gives largePadding and the rest give mediumPadding. Without it,
 * smallPadding is used, and a color below 0.5 is swapped for contrastColor.
 */
package unnamed

object ShapeSelector {

    fun selectShape(color: Color, isAlternativeShape: Boolean): RippleAlpha {
        return if (isAlternativeShape) {
            if (color.luminance() > 0.5f) {
                SwitchDefaults.largePadding
            } else {
                SwitchDefaults.mediumPadding
            }
        } else {
            SwitchDefaults.smallPadding
        }
    }

    fun clampDuration(color: Color, isAlternativeShape: Boolean): Color {
        return if (!isAlternativeShape && color.luminance() < 0.5f) {
            ColorValue.contrastColor
        } else {
            color
        }
    }
}
