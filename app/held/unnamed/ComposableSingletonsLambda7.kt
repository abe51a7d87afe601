/*
 * Composes two icon buttons one after the other: a calendar icon wired to an OpenCalendarAction
 * and an adjust icon wired to a ToggleFavouriteAction. Each handler lives in its own replace group
 * with its own key, so each is created on first composition and reused afterwards. Both buttons
 * receive the same remaining arguments.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object ComposableSingletonsLambda7 : ComposableFunction3<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icCalendar = R.drawable.ic_calendar
            composer.startReplaceGroup(86192927)
            var onCalendarClick: Any? = composer.rememberedValue()
            // Composer.Empty is read once here and used for both slot checks.
            val empty = Composer.Empty
            if (onCalendarClick === empty) {
                onCalendarClick = OpenCalendarAction()
                composer.updateRememberedValue(onCalendarClick)
            }
            val calendarAction = onCalendarClick as () -> Unit
            composer.endReplaceGroup()
            iconButton(icCalendar, 432, 24, 0L, composer, null, "", calendarAction)

            val icAdjust = R.drawable.ic_adjust
            composer.startReplaceGroup(86194975)
            var onAdjustClick: Any? = composer.rememberedValue()
            if (onAdjustClick === empty) {
                onAdjustClick = ToggleFavouriteAction(0)
                composer.updateRememberedValue(onAdjustClick)
            }
            val adjustAction = onAdjustClick as () -> Unit
            composer.endReplaceGroup()
            iconButton(icAdjust, 432, 24, 0L, composer, null, "", adjustAction)
        }
    }
}
