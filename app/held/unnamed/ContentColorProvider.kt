/*
 * Supplies the content color and a matching content style, each inside its own replaceable
 * composable group. provideColor returns ColorValue.content as it is.
 */
package unnamed

public object ContentColorProvider : ContentTheme {

    @ComposableFunction
    override fun provideColor(composer: Composer): Long {
        composer.startReplaceableGroup(2042140174)
        val color = ColorValue.content
        ColorPacking.luminance(color)
        composer.endReplaceableGroup()
        return color
    }

    @ComposableFunction
    override fun provideState(composer: Composer): ContentStyle {
        composer.startReplaceableGroup(-1629816343)
        // For example, a luminance of 0.7 gives onLight, while exactly 0.5 gives onDark.
        val res =
            if (ColorPacking.luminance(ColorValue.content) > 0.5) ContentStyles.onLight
            else ContentStyles.onDark
        composer.endReplaceableGroup()
        return res
    }
}
