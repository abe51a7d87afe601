/*
 * Composes a navigation button wired to a NavigateBackAction, or skips to the group end when the
 * changed flags match and the composer is skipping.
 */
package unnamed

object ComposableSingletonsLambda4 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The click handler is created once and kept in the composition.
            composer.startReplaceGroup(-1649061605)
            var onClick: Any? = composer.rememberedValue()
            // The handler is built only while the slot still holds Composer.Empty, which happens
            // on the first pass through this group.
            if (onClick === Composer.Empty) {
                onClick = NavigateBackAction()
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as () -> Unit
            composer.endReplaceGroup()
            navigationButton(action, composer, 6)
        }
    }
}
