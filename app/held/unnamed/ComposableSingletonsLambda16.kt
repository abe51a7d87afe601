/*
 * Composes a menu button whose click handler, a TosNotAcceptedAction, is created on first
 * composition and kept in the composer's remembered slot, so later recompositions reuse it.
 */
package unnamed

object ComposableSingletonsLambda16 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1394394625)
            var onClick: Any? = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = TosNotAcceptedAction(0)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as () -> Unit
            composer.endReplaceGroup()
            menuButton(action, composer, 6)
        }
    }
}
