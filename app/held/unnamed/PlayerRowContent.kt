/*
 * Renders the head-to-head rows for both teams and their match count inside the supplied inner
 * padding, as the body of a composable lambda that can skip when nothing changed.
 */
package unnamed

import androidx.compose.ui.Modifier

class PlayerRowContent(private val state: HeadToHeadData) :
    TriFunction<ModifierDecorator, Composer, Int> {
    override fun apply(innerPadding: ModifierDecorator, composer: Composer, changed: Int) {
        // Skip when the padding is unchanged and the composer allows skipping.
        var dirty = changed
        // Zero in the 0xe bits means the caller did not know whether the padding changed, so the
        // composer is asked and records 4 for changed or 2 for unchanged.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HeadToHeadRows.render(
                state.firstTeam,
                state.secondTeam,
                state.matches.size,
                Modifier.padding(innerPadding),
                composer,
                0,
                0
            )
        }
    }
}
