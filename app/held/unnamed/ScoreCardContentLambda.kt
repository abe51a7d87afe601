/*
 * Composable lambda that draws a penalty shootout from the stored home score, away score and home
 * logo, or skips when nothing relevant changed.
 */
package unnamed

class ScoreCardContentLambda(
    @JvmField val params: PenaltyShootoutData
) : ComposableFunction3 {
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as ModifierDecorator
        val composer = composerArg as CompositionHandle
        var changed = (changedArg as Number).toInt()
        // When the caller gave no change bits for modifier, records 4 if the composer reports it
        // changed and 2 if not.
        if ((changed and 0xe) == 0) {
            changed = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        // Skips only when the masked bits equal 18 and the composer allows skipping. Only the
        // modifier bits are forwarded.
        if ((changed and 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val params = this.params
            MatchEventsKt2.PenaltyShootout(
                modifier,
                params.homeScore,
                params.awayScore,
                params.homeTeamLogoUrl,
                composer,
                changed and 0xe
            )
        }
        return Unit
    }
}
