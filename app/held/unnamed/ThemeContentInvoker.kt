package unnamed

public object ThemeContentInvoker : TriFunction<ModifierFactory, UiComposer, Int, Unit> {
    override fun apply(modifierFactory: ModifierFactory, composer: UiComposer, i: Int) {
        // Emits no content; only skips the group when the composer allows skipping.
        if ((i and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        }
    }
}
