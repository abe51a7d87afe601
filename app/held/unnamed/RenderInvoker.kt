/*
 * Captures the arguments of one AnimatedTooltip call so the call can be run again later as a
 * two-argument Composer lambda.
 */
package unnamed

import androidx.compose.ui.Modifier

class RenderInvoker(
    val tooltip: TooltipModel,
    val value: Long,
    val modifier: Modifier,
    val changed: Int
) : LambdaImpl(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        MatchTooltips.AnimatedTooltip(tooltip, value, modifier, composer,ComposeUtils.updateChangedFlags(changed or 1))
    }

}
