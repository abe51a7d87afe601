/*
 * Composes a navigation button whose click handler is a BackAction built with argument 1. The
 * handler is created once and reused from the composer's remembered value on later passes.
 */
package unnamed

object ComposableSingletonsLambda18 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1622097668)
            var onClick: Any? = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = BackAction(1)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as () -> Unit
            composer.endReplaceGroup()
            navigationButton(action, composer, 6)
        }
    }
}
