/*
 * Stored recompose lambda that calls owner.Indicator again with its saved arguments and the given
 * Composer; the incoming changed value is not used.
 */
package unnamed

import androidx.compose.ui.Modifier

class IndicatorRecompose(
    @JvmField val owner: SpinnerComposables,
    @JvmField val modifier: Modifier,
    @JvmField val alpha: Float,
    @JvmField val color: Long,
    @JvmField val id: Int,
    @JvmField val flags: Int,
) : LambdaImpl(2), Function2<Composer, Int, Unit> {

    override fun invoke(composerImpl: Composer, changed: Int) {
        // id has its lowest bit set before it goes through ChangedFlagsUtil.updateChangedFlags.
        owner.Indicator(
            alpha,
            ChangedFlagsUtil.updateChangedFlags(id or 0b0001),
            flags,
            color,
            composerImpl,
            modifier,
        )
    }
}
