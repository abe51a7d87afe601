/*
 * Draws a close icon button whose click handler is a NoOpUnitAction. The handler is created once,
 * on first composition, and read back from the composer's remembered value afterwards.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object ComposableSingletonsLambda11 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icClose = R.drawable.ic_close
            composer.startReplaceGroup(-879699944)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, so the handler is built only in
            // that case.
            if (onClick === Composer.Empty) {
                onClick = NoOpUnitAction(0)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as () -> Unit
            composer.endReplaceGroup()
            iconButton(icClose, 432, 24, 0L, composer, null, "", action)
        }
    }
}
