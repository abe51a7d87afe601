/*
 * Wraps a PageItem as a composable lambda that draws its match details with insets applied, and
 * skips recomposition when its argument has not changed.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

internal class ComposableContent2(private val content: PageItem) :
    TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun Invoke(type: ModifierDecorator, modifier: Composer, changed: Int) {
        // Skip when the input is unchanged and the composer allows skipping
        val dirty = if ((changed and 0xe) == 0) changed or (if (modifier.hasChanged(type)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && modifier.isSkipping()) {
            modifier.skipToGroupEnd()
        } else {
            // content must be PageItem.MatchDetails, because any other subtype makes this cast
            // throw ClassCastException.
            MatchDetailsSection(
                (content as PageItem.MatchDetails).value,
                applyInsets(Modifier, type),
                modifier,
                0,
                0
            )
        }
    }
}
