/*
 * Composes a search button whose click handler, a SearchIconAction built with argument 0, is
 * remembered in the composition and reused on each recomposition after the first.
 */
package unnamed

object ComposableSingletonsLambda9 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1193663935)
            var onClick: Any? = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = SearchIconAction(0)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as () -> Unit
            composer.endReplaceGroup()
            searchButton(action, composer, 6)
        }
    }
}
