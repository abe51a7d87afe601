package unnamed

/**
 * Emits no content; it only skips to the group end when the flags and the composer allow skipping.
 */
object ComposableSingletonsLambda3 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
