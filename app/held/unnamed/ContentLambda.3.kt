/*
 * Composable body that draws an empty TopBarTitle, except when Compose reports the inputs
 * unchanged and skipping is allowed.
 */
package unnamed

object ContentLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when {
            (changed and 11) != 2 || !composer.skipping -> {
                TopBarTitle(6, composer, "")
            }
            else -> composer.skipToGroupEnd()
        }
    }
}
