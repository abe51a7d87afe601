/*
 * Renders PlayerBioSection from the fields of a MatchModel.GotoLink, as a composable lambda that
 * takes a decorator, a composer and change flags.
 */
package unnamed

class ContentLambdaWrapper(
    private val content: MatchModel
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(arg1: ModifierDecorator?, composer: Composer?, arg3: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((arg3 and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The model is cast on every call, so any other MatchModel type throws
            // ClassCastException.
            val gotoLink = content as MatchModel.GotoLink
            PlayerBioSection(
                gotoLink.column,
                gotoLink.state,
                gotoLink.handlerFactory,
                gotoLink.onDownloadAction,
                gotoLink.onScrollAction,
                composer!!,
                0
            )
        }
    }
}
