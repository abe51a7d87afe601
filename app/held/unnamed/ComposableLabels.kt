/*
 * Adds a list item whose content draws the text as a clipped, rounded label. The label's colours
 * come from the theme when showAllView is set and from the colour palette otherwise. The colour
 * callback is remembered and rebuilt only when either colour changes.
 */
package unnamed

fun Renderable.addCompositeLabel(
    text: String,
    showAllView: Boolean,
) {
    val itemContent = object : ItemContent {
        override fun render(scope: Any?, composer: Any?, changed: Any?): Any {
            scope as ItemScope
            composer as Composer
            // When the masked change flags equal 16 and the composer can skip, the body is skipped
            // and the previous output stays.
            if (((changed as Number).toInt() and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Each branch opens a group with its own key, so the slot table stays consistent
                // when showAllView flips between compositions.
                val contentColor = if (showAllView) {
                    composer.startReplaceGroup(-1598911033)
                    val color = (composer.consume(LocalColorScheme.theme) as ThemeState).colors().contentColor
                    composer.endReplaceGroup()
                    color
                } else {
                    composer.startReplaceGroup(-1598909145)
                    composer.startReplaceGroup(1225318091)
                    val palette = composer.consume(LocalColorScheme.palette) as ColorPalette
                    composer.endReplaceGroup()
                    val color = palette.contentColor()
                    composer.endReplaceGroup()
                    color
                }
                val containerColor = if (showAllView) {
                    composer.startReplaceGroup(-1598904385)
                    val color = (composer.consume(LocalColorScheme.theme) as ThemeState).colors().containerColor
                    composer.endReplaceGroup()
                    color
                } else {
                    composer.startReplaceGroup(-1598902753)
                    composer.startReplaceGroup(1225318091)
                    val palette = composer.consume(LocalColorScheme.palette) as ColorPalette
                    composer.endReplaceGroup()
                    val color = palette.containerColor()
                    composer.endReplaceGroup()
                    color
                }
                val baseModifier = androidx.compose.animation.k.a()
                composer.startReplaceGroup(1045258372)
                val dimensions = composer.consume(DimensionLocals.dimensions) as Dimensions
                composer.endReplaceGroup()
                // The clip uses the corner radius from the consumed dimensions, and the clipped
                // modifier is then wrapped by two further layout modifiers.
                val modifier = androidx.compose.foundation.layout.i.r(
                    androidx.compose.foundation.layout.i.d(
                        Clipping.clip(baseModifier, RoundedShapes.rounded(dimensions.cornerRadius)),
                        1.0f
                    )
                )
                composer.startReplaceGroup(-1598891511)
                // Plain or, unlike ||, evaluates both changed calls on every pass, so each colour
                // is compared and recorded each time.
                val invalid = composer.changed(contentColor) or composer.changed(containerColor)
                var colorsCallback = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, so the first composition
                // also builds the callback.
                if (invalid || colorsCallback === Composer.Empty) {
                    colorsCallback = LabelColorsCallback(contentColor, containerColor)
                    composer.updateRememberedValue(colorsCallback)
                }
                val onColors = colorsCallback as Function1<*, *>
                composer.endReplaceGroup()
                // The label gets the text, the modifier and the remembered colour callback; the
                // remaining arguments are fixed.
                Labels.label(text, modifier, true, false, null, onColors, null, null, composer, 384, 216)
            }
            return Unit
        }
    }
    item(text, content = ComposableLambda(898128899, itemContent, true))
}
