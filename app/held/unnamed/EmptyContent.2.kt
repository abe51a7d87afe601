/*
 * Composable body for the empty page state. Unless the composer can skip, it draws a
 * HeadToHeadDivider on the base modifier extended by decorator.
 */
package unnamed

import androidx.compose.runtime.Composer
public class EmptyContent : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(decorator: ModifierDecorator, composer: Composer, changed: Int) {
        // composer.changed(decorator) is consulted only when changed has no bits under 0xe; it
        // merges in 4 for a change and 2 otherwise.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(decorator)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            HeadToHeadDivider(0, 0, composer, decorateModifier(androidx.compose.ui.e.a.b, decorator))
        }
    }

    public companion object {
        @JvmField
        public val instance: EmptyContent = EmptyContent()
    }
}
