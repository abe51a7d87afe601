/*
 * Composes a top bar title reading "Matches", unless the changed flags and the composer allow
 * skipping.
 */
package unnamed

object ComposableSingletonsLambda8 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TopBarTitle(6, composer, "Matches")
        }
    }
}
