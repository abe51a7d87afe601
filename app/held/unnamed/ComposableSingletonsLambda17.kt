/*
 * Composes two search buttons in order: the first is wired to a ClearSearchAction and the second
 * to a SearchSubmitAction. Each handler sits in its own replace group with a distinct key, which
 * keeps the two remembered slots apart so each handler is created once.
 */
package unnamed

object ComposableSingletonsLambda17 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1393018078)
            var onClearClick: Any? = composer.rememberedValue()
            // Composer.Empty is read once here and compared against both remembered slots.
            val empty = Composer.Empty
            if (onClearClick === empty) {
                onClearClick = ClearSearchAction(2)
                composer.updateRememberedValue(onClearClick)
            }
            val clearAction = onClearClick as () -> Unit
            composer.endReplaceGroup()
            searchButton(clearAction, composer, 6)

            composer.startReplaceGroup(-1393016446)
            var onSubmitClick: Any? = composer.rememberedValue()
            if (onSubmitClick === empty) {
                onSubmitClick = SearchSubmitAction(0)
                composer.updateRememberedValue(onSubmitClick)
            }
            val submitAction = onSubmitClick as () -> Unit
            composer.endReplaceGroup()
            searchButton(submitAction, composer, 6)
        }
    }
}
