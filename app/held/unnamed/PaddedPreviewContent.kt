/*
 * Composable body that draws a full-width, 24.dp spacer strip with the scheme's spacer background,
 * shaped by a LeftTopRadiusShape built from the theme's corner radius. The body is skipped when
 * the change flags match and the composer is skipping.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal object PaddedPreviewContent : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifierDecorator: ModifierDecorator, composer: Composer, changed: Int) {
        // Decorator change bits left unset by the caller are filled with 4 if composer.changed
        // sees a new decorator, else 2.
        val dirty =
            if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(modifierDecorator)) 4 else 2)
            } else {
                changed
            }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier =
                Modifier
                    .applyInsets(modifierDecorator)
                    .fillMaxWidth()
            // Each composition-local read sits in its own start/end replaceable group pair, and
            // each pair must stay balanced.
            composer.startReplaceableGroup(1045258372)
            val dimensions = composer.consume(LocalDimensions)
            composer.endReplaceableGroup()
            val cornerRadius = dimensions.cornerRadius
            composer.startReplaceableGroup(1045258372)
            composer.consume(LocalDimensions)
            composer.endReplaceableGroup()
            // The shape takes zero for its first two radii and cornerRadius for the next two.
            val mod2 = modifier.withGraphicsLayerShape(LeftTopRadiusShape(0f, 0f, cornerRadius, cornerRadius, 3))
            composer.startReplaceableGroup(1225318091)
            val colorScheme = composer.consume(LocalColorScheme)
            composer.endReplaceableGroup()
            SpacerBox(
                mod2.background(colorScheme.spacerBackground(), RectangleShape).height(24.dp),
                composer,
            )
        }
    }
}
