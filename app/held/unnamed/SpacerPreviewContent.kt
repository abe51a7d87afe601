/*
 * Composable body that renders a LegendTitle with both leading arguments 0 and a modifier taken
 * from the decorator. It is skipped when the masked change flags equal 18 and the composer is
 * skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object SpacerPreviewContent : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun invoke(modifierDecorator: ModifierDecorator, composer: Composer, changed: Int) {
        val dirty =
            if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(modifierDecorator)) 4 else 2)
            } else {
                changed
            }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LegendTitle(0, 0, composer, Modifier.applyInsets(modifierDecorator))
        }
    }
}
