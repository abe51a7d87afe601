/*
 * Renders one match data block as a composable function object: it passes its theme, item and
 * expansion provider to SportDataPages, or skips the group when Compose reports nothing changed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class MatchesBlockContent(
    val theme: PlayerPageAdData,
    val item: MatchModel2,
    val isExpanded: ValueProvider5<Boolean>,
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {

    @Composable
    override fun apply(modifier: ModifierDecorator, composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // item must be a MatchModel2.Detail, because any other subtype fails the cast with a
            // ClassCastException.
            SportDataPages(
                theme = theme,
                query = (item as MatchModel2.Detail).`data`,
                isExpanded = isExpanded,
            )
        }
    }
}
