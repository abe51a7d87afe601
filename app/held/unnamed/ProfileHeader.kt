/*
 * Draws the profile screen's top bar, with a title and a trailing text button whose label and
 * click behaviour depend on three flags. The composable records which of its four parameters
 * changed. It skips the whole bar when none changed and skipping is allowed; otherwise it builds
 * the button inside a composable lambda. The click handler is remembered across recompositions,
 * and a restart block reruns the function with the same arguments when its scope is invalidated.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

fun showProfileHeader(
    d: (Boolean) -> Unit,
    a: Boolean,
    b: Boolean,
    c: Boolean,
    en: Composer,
    i1: Int,
) {
    val wm = en.startRestartGroup(1778338741)
    // Each parameter owns a slot in the flags. When the caller left a slot unset, it is filled
    // with the higher value if the argument changed and the lower value otherwise; for example, a
    // changed d adds 4 and an unchanged d adds 2.
    var i2 = if ((i1 and 0xe) == 0) (if (wm.changedInstance(d)) 4 else 2) or i1 else i1
    if ((i1 and 0x70) == 0) {
        i2 = i2 or (if (wm.changed(a)) 32 else 16)
    }
    if ((i1 and 0x380) == 0) {
        i2 = i2 or (if (wm.changed(b)) 256 else 128)
    }
    if ((i1 and 0x1c00) == 0) {
        i2 = i2 or (if (wm.changed(c)) 2048 else 1024)
    }
    // The mask covers the four parameter slots, so the bar is skipped only when every parameter
    // reported no change.
    if ((i2 and 0x16db) == 1170 && wm.skipping) {
        wm.skipToGroupEnd()
    } else {
        val title = StringResources.stringResource(R.string.page_profile_title, wm)
        // The third argument is false only when b and c are both true; for example, b = true and c
        // = false give true.
        TopBars.titleTopBar(
            title,
            null,
            !b || b && !c,
            false,
            null,
            ComposableLambdas.composableLambda(
                -1972732713,
                object : ComposableFunction3 {
                    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                        val en1 = composer as Composer
                        if (((changed as Number).toInt() and 0x51) == 16 && en1.skipping) {
                            en1.skipToGroupEnd()
                        } else {
                            val z = a
                            // The label reads save when a or b is true, and edit only when both
                            // are false.
                            val text = StringResources.stringResource(
                                if (z || b) R.string.page_profile_save else R.string.generic_edit,
                                en1,
                            )
                            val empty = Composer.Companion.Empty
                            val onclick: Function0<Unit>
                            // When c is set, a click runs ToggleEditModeAction on d and a, and the
                            // action is rebuilt only when d or a changes. When c is not set, a
                            // NoOpAction is created once and kept.
                            if (c) {
                                en1.startReplaceableGroup(-1752207687)
                                en1.startReplaceableGroup(1744593153)
                                val zo = en1.changed(d) or en1.changed(z)
                                var value = en1.rememberedValue()
                                if (zo || value === empty) {
                                    value = ToggleEditModeAction(d, z)
                                    en1.updateRememberedValue(value)
                                }
                                onclick = value as Function0<Unit>
                                en1.endReplaceableGroup()
                                en1.endReplaceableGroup()
                            } else {
                                en1.startReplaceableGroup(-1752125475)
                                en1.startReplaceableGroup(1744595805)
                                var onClickEnabled = en1.rememberedValue()
                                if (onClickEnabled === empty) {
                                    onClickEnabled = NoOpAction(3)
                                    en1.updateRememberedValue(onClickEnabled)
                                }
                                onclick = onClickEnabled as Function0<Unit>
                                en1.endReplaceableGroup()
                                en1.endReplaceableGroup()
                            }
                            en1.startReplaceableGroup(801300722)
                            val typography = en1.consume(ThemeLocals.typography) as AppTypography
                            en1.endReplaceableGroup()
                            val contentColor = typography.button
                            en1.startReplaceableGroup(1225318091)
                            val colors = en1.consume(ColorLocals.colors) as AppColors
                            en1.endReplaceableGroup()
                            TextButtons.textButton(
                                text,
                                onclick,
                                contentColor,
                                null,
                                colors.contentPrimary(),
                                null,
                                false,
                                en1,
                                0,
                                104,
                            )
                        }
                        return Unit
                    }
                },
                wm,
            ),
            wm,
            196608,
            26,
        )
    }
    // When the group can restart, it stores a block that reruns this function with the original
    // arguments and flags.
    val b0 = wm.endRestartGroup()
    if (b0 != null) {
        b0.block = ProfileHeaderRestart(d, a, b, c, i1)
    }
}
