/*
 * Draws a loading placeholder bar. The bar has vertical spacing taken from the theme dimensions
 * and a background in the theme placeholder color, and the caller's modifier is combined in at the
 * end. Both theme values are read from composition locals. The whole draw is skipped when the
 * modifier is unchanged and the composer allows skipping.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

object LoadingIndicatorRenderer : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(modifier: ModifierDecorator, composer: Composer, flags: Int) {
        // If bits 0xe of flags hold no state for the modifier, it sets 4 when the modifier changed
        // and 2 when it did not. For example, flags 0 with an unchanged modifier gives dirty 2.
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changed(modifier)) 4 else 2) else flags
        // Masked with 0x5b, dirty must equal 18, meaning bits 16 and 2 are set and bits 1, 8 and
        // 64 are clear. For example, flags 16 with an unchanged modifier gives dirty 18, which can
        // skip.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1045258372)
            val dimensions = composer.consume(LocalDimensions) as Dimensions
            composer.endReplaceableGroup()
            val paddedModifier = withPadding(Modifier, paddingOf(0.0f, dimensions.verticalSpacing, 1))
            composer.startReplaceableGroup(1225318091)
            val colors = composer.consume(LocalAppColors) as AppColors
            composer.endReplaceableGroup()
            SpacerBox.draw(
                decorateWith(
                    androidx.compose.foundation.layout.i.e(
                        androidx.compose.foundation.layout.i.d(
                            paddedModifier.background(colors.placeholderColor, Shapes.rectangle),
                            1.0f
                        ),
                        20f
                    ),
                    modifier
                ),
                composer
            )
        }
    }
}
